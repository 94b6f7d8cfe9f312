/*
 * Declares an empty public class with no fields or methods.
 */
package com.galriria.wildtp;

public class ConfigHandler {

}
