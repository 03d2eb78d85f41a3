/*
 * Priority values for job params; HIGH at 1000 outranks MID at 500.
 */
package com.weldatra.advodroid.job;

public class Priority {
    public static int HIGH = 1000;
    public static int MID = 500;
}
