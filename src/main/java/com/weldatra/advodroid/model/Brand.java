package com.weldatra.advodroid.model;

/**
 * A brand in the {@code linked.brands} list of a program membership response; the app reads none of its fields.
 */
public class Brand {
}
