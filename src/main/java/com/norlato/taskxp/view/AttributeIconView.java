/*
 * Declares an empty class with no fields or methods.
 */
package com.norlato.taskxp.view;

public class AttributeIconView {

}
