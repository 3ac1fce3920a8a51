/*
 * Prints a fixed version string to standard output when run as a program.
 */
package com.peldevik.djyx.adacgfkty;

public class GetVersionCode {
    public static void main(String[] args) {
        String version = "1.1.1";
        System.out.println(version);
    }
}
