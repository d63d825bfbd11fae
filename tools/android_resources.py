#!/usr/bin/env python3
"""Run by Maven at generate-sources (see pom.xml). For the AARs that maven-dependency-plugin copied to
target/aar: their classes go into target/classes, so that kotlinc, javac and surefire see them, and their
res/ and manifest into target/aar-res/<name>/. Debian's aapt then builds the resource table and R.java for
the app and for every library, and Robolectric gets its test_config.properties."""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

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
    for xml in glob.glob(os.path.join(res, "values*", "*.xml")) + glob.glob(os.path.join(res, "*", "*.xml")):
        with open(xml, encoding="utf-8") as f:
            text = f.read()
        fixed = re.sub(r"<id name=", '<item type="id" name=', text)
        fixed = "\n".join(l for l in fixed.split("\n") if "android:lStar" not in l)
        # The device palette (material3's -v31 and -v34 values) is missing from the API 29 framework
        # that aapt links against: each colour goes through a placeholder until point_at_framework.
        fixed = re.sub(r"@android:color/(system_\w+)", r"@color/framework_\1", fixed)
        if fixed != text:
            with open(xml, "w", encoding="utf-8") as f:
                f.write(fixed)


def point_at_framework(jar, r_java, apk):
    """Every reference to a framework_system_* placeholder in the linked table becomes one to the
    framework's own colour, whose id android-all's android.R.color gives."""
    listing = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$color"],
                             capture_output=True, text=True, check=True).stdout
    framework = dict(re.findall(r"int (system_\w+) = (\d+);", listing))
    with open(r_java, encoding="utf-8") as f:
        placeholders = re.findall(r"int framework_(system_\w+)=(0x[0-9a-f]+);", f.read())
    with zipfile.ZipFile(apk) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(apk, "w") as z:
        for info, data in entries:
            if info.filename == "resources.arsc":
                for name, placeholder in placeholders:
                    # Res_value: size 8, res0 0, type 1 (reference), then the resource id.
                    data = data.replace(struct.pack("<HBBI", 8, 0, 1, int(placeholder, 16)),
                                        struct.pack("<HBBI", 8, 0, 1, int(framework[name])))
            z.writestr(info, data)


def main(jar):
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

    # Placeholders refer to themselves, so that point_at_framework turns them into aliases too.
    names = set()
    for xml in glob.glob(os.path.join(res_root, "*", "res", "values*", "*.xml")):
        with open(xml, encoding="utf-8") as f:
            names.update(re.findall(r"@color/framework_(system_\w+)", f.read()))
    placeholders = os.path.join(TARGET, "framework-colors")
    os.makedirs(os.path.join(placeholders, "values"), exist_ok=True)
    with open(os.path.join(placeholders, "values", "values.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '<item type="color" name="framework_%s">@color/framework_%s</item>\n' % (n, n) for n in sorted(names)))

    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    packages = sorted({p for p, _ in libraries if p != APP_PACKAGE})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-S", placeholders]
    for _, res in libraries:
        if res:
            command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", r_dir, "-F", os.path.join(TARGET, "resources.ap_"),
                "--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)
    point_at_framework(jar, os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java"),
                       os.path.join(TARGET, "resources.ap_"))

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(TARGET, "resources.ap_")))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    sys.exit(main(sys.argv[1]))
