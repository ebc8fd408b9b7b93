/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.gallavan.simpleaddons.commands;

public class commandsInit {


}
