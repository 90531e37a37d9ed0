package com.vellaria.cleaner.booster.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the running app processes by reading /proc. From Android 7 on, /proc shows an app only its
 * own processes, so the list is then short.
 */
public class ProcessManager {

    private ProcessManager() {
    }

    /**
     * Every readable process that runs an app (uid in the application range and a package-like
     * name), except this app's own.
     */
    public static List<Process> getRunningProcesses() {
        List<Process> processes = new ArrayList<>();
        File[] files = new File("/proc").listFiles();
        if (files == null) {
            return processes;
        }
        int myPid = android.os.Process.myPid();
        for (File file : files) {
            if (!file.isDirectory() || !TextUtils.isDigitsOnly(file.getName())) {
                continue;
            }
            int pid = Integer.parseInt(file.getName());
            if (pid == myPid) {
                continue;
            }
            try {
                Process process = new Process(pid);
                if (process.isApp()) {
                    processes.add(process);
                }
            } catch (IOException | NumberFormatException e) {
                // The process ended or its files are not readable: skip it.
            }
        }
        return processes;
    }

    public static class Process {
        public final String name;
        public final int pid;
        public final int uid;

        Process(int pid) throws IOException {
            this.pid = pid;
            this.name = readCmdline(pid);
            this.uid = readUid(pid);
        }

        /**
         * The process name without its ":suffix" (a package's secondary processes).
         */
        public String getPackageName() {
            int colon = name.indexOf(':');
            return colon < 0 ? name : name.substring(0, colon);
        }

        boolean isApp() {
            return uid >= android.os.Process.FIRST_APPLICATION_UID
                    && uid <= android.os.Process.LAST_APPLICATION_UID
                    && !TextUtils.isEmpty(name) && name.indexOf('.') > 0 && !name.startsWith("/");
        }

        private static String readCmdline(int pid) throws IOException {
            String cmdline = readFirstLine(String.format("/proc/%d/cmdline", pid));
            if (cmdline == null) {
                return "";
            }
            // Arguments are separated by NUL characters; the first is the process name.
            int end = cmdline.indexOf('\0');
            return (end < 0 ? cmdline : cmdline.substring(0, end)).trim();
        }

        private static int readUid(int pid) throws IOException {
            try (BufferedReader reader = new BufferedReader(new FileReader(String.format("/proc/%d/status", pid)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("Uid:")) {
                        // "Uid:\treal\teffective\tsaved\tfs"
                        return Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
                    }
                }
            }
            return -1;
        }

        private static String readFirstLine(String path) throws IOException {
            try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
                return reader.readLine();
            }
        }
    }
}
