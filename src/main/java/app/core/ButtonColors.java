// A name for FieldColors (Material3's TextFieldColors) as the calendar settings type the password field's colours.
package app.core;

/**
 * Declares no members, so it only gives values a type name.
 */
public interface ButtonColors {
}
