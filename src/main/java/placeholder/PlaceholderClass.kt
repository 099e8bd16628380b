/*
 * Holds only an empty class that is private to this file.
 */
package placeholder

private class PlaceholderClass
