/*
 * Six plain enum constants; the type carries no fields or behaviour.
 */
package app.loading;

public enum LoadMode {

	PASS_THROUGH,

	FULL,

	SPECIAL,

	UNBOUNDED_IN,

	ERROR,

	NONE

}
