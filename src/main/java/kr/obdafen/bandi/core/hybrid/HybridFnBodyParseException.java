/*
 * Caught around request parsing; postMessage answers with FN_BODY_PARSE_ERROR.
 */
package kr.obdafen.bandi.core.hybrid;

class HybridFnBodyParseException extends HybridException {
}
