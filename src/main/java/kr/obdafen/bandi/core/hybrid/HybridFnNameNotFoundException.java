/*
 * Caught around request parsing; postMessage answers with FN_NAME_NOT_FOUND_ERROR.
 */
package kr.obdafen.bandi.core.hybrid;

class HybridFnNameNotFoundException extends HybridException {
}
