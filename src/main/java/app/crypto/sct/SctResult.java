package app.crypto.sct;

/**
 * Base of the SCT verification results (ValidSct, the failures and the not-verifiable outcomes);
 * written from its subclasses, which call no member of it.
 */
public abstract class SctResult {
}
