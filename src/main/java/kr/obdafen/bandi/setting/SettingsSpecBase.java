/*
 * Declares an empty abstract class with no fields or methods.
 */
package kr.obdafen.bandi.setting;

public abstract class SettingsSpecBase {
}
