/*
 * Stand-in for libsu (com.topjohnwu.superuser), which is not served here. It really runs shell
 * processes: a root shell through the device's `su` (/system/bin, /system/xbin or /sbin) when one
 * exists and answers as uid 0, else a plain non-root `sh`. Each job runs its commands in a fresh
 * process. On the Robolectric host there is no device `su`, so root is never granted.
 */
package com.topjohnwu.superuser

import java.io.File

abstract class Shell {
    abstract val isRoot: Boolean

    abstract fun newJob(): Job

    abstract class Job {
        abstract fun add(vararg commands: String): Job

        abstract fun to(stdout: MutableList<String>?): Job

        abstract fun to(stdout: MutableList<String>?, stderr: MutableList<String>?): Job

        abstract fun exec(): Result
    }

    abstract class Result {
        abstract val out: List<String>
        abstract val err: List<String>
        abstract val code: Int
        val isSuccess: Boolean get() = code == 0
    }

    companion object {
        private val deviceSu = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su")
        private var shell: Shell? = null
        private var granted: Boolean? = null

        /** The app's shell, started on first use; root if the device's su grants it. */
        @JvmStatic
        @Synchronized
        @Throws(NoShellException::class)
        fun getShell(): Shell = shell ?: start().also {
            shell = it
            granted = it.isRoot
        }

        /** Whether root was granted: null until a shell has been started. */
        @JvmStatic
        fun isAppGrantedRoot(): Boolean? = granted

        private fun start(): Shell {
            for (su in deviceSu.filter { File(it).canExecute() }) {
                val root = ProcessShell(listOf(su, "-c"), isRoot = true)
                val id = runCatching { root.newJob().add("id -u").to(ArrayList()).exec() }.getOrNull()
                if (id != null && id.isSuccess && id.out.lastOrNull()?.trim() == "0") return root
            }
            val plain = ProcessShell(listOf("sh", "-c"), isRoot = false)
            runCatching { plain.newJob().add("true").exec() }.getOrElse { throw NoShellException("no shell could be started") }
            return plain
        }
    }
}

/** Runs each job as `prefix + commands` in a new process. */
internal class ProcessShell(private val prefix: List<String>, override val isRoot: Boolean) : Shell() {
    fun process(commands: String): Process = ProcessBuilder(prefix + commands).start()

    override fun newJob(): Job = object : Job() {
        private val commands = mutableListOf<String>()
        private var stdout: MutableList<String>? = null
        private var stderr: MutableList<String>? = null

        override fun add(vararg commands: String) = apply { this.commands += commands }

        override fun to(stdout: MutableList<String>?) = apply { this.stdout = stdout }

        override fun to(stdout: MutableList<String>?, stderr: MutableList<String>?) = apply {
            this.stdout = stdout
            this.stderr = stderr
        }

        override fun exec(): Result {
            val process = process(commands.joinToString("\n"))
            process.outputStream.close()
            val errors = Thread { process.errorStream.bufferedReader().readLines().let { stderr?.addAll(it) } }
            errors.start()
            process.inputStream.bufferedReader().readLines().let { stdout?.addAll(it) }
            errors.join()
            val exit = process.waitFor()
            val out = stdout ?: emptyList()
            val err = stderr ?: emptyList()
            return object : Result() {
                override val out = out
                override val err = err
                override val code = exit
            }
        }
    }
}
