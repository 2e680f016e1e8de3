/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dalvodor.moviesseries;

public class DataBindingTriggerClass {
}
