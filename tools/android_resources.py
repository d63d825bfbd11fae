#!/usr/bin/env python3
"""Run by Maven at generate-sources (see pom.xml). For the AARs that maven-dependency-plugin copied to
target/aar: their classes go into target/classes, so that kotlinc, javac and surefire see them, and their
res/ and manifest into target/aar-res/<name>/. Debian's aapt then builds the resource table and R.java for
the app and for every library, and Robolectric gets its test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = "target"
APP_PACKAGE = "com.syravio.helper.prod"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, classes, res_root):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(res_root, name)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(z.open(entry)) as jar:
                    jar.extractall(classes)
            elif entry.startswith("res/") or entry == "AndroidManifest.xml":
                z.extract(entry, out)
    res = os.path.join(out, "res")
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        # aapt 1 and the API 29 framework know no -v30 and later qualifiers.
        level = re.search(r"-v(\d+)(-|$)", folder)
        if level and int(level.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    for xml in glob.glob(os.path.join(res, "values*", "*.xml")) + glob.glob(os.path.join(res, "*", "*.xml")):
        with open(xml, encoding="utf-8") as f:
            text = f.read()
        fixed = re.sub(r"<id name=", '<item type="id" name=', text)
        fixed = "\n".join(l for l in fixed.split("\n") if "android:lStar" not in l)
        if fixed != text:
            with open(xml, "w", encoding="utf-8") as f:
                f.write(fixed)


def main():
    classes = os.path.join(TARGET, "classes")
    res_root = os.path.join(TARGET, "aar-res")
    stamp = os.path.join(TARGET, "aar-res.stamp")
    aars = sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar")))
    if not (os.path.exists(stamp) and open(stamp).read() == "\n".join(aars)):
        shutil.rmtree(res_root, ignore_errors=True)
        os.makedirs(classes, exist_ok=True)
        for aar in aars:
            unpack(aar, classes, res_root)
        with open(stamp, "w") as f:
            f.write("\n".join(aars))
    libraries = []
    for aar in aars:
        out = os.path.join(res_root, os.path.basename(aar)[:-4])
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        libraries.append((package, res if os.path.isdir(res) else None))

    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    packages = sorted({p for p, _ in libraries if p != APP_PACKAGE})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for _, res in libraries:
        if res:
            command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", r_dir, "-F", os.path.join(TARGET, "resources.ap_"),
                "--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(TARGET, "resources.ap_")))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    sys.exit(main())
