package app.crypto;

/**
 * Key material and cipher of one DESede operation, filled in by EncryptedDiskCache.decrypt. The
 * int constructor starts from the disk cache's key (the same one EncryptedDiskCache.encrypt uses);
 * the boolean one starts with no key, so a random one is made.
 */
public final class ViewModelProviderImpl {
    public Object keyBytes;
    public Object passKey;
    public Object cipher;

    public ViewModelProviderImpl(int kind) {
        this.passKey = "PLACEHOLDER_KEY_24_CHARS";
    }

    public ViewModelProviderImpl(boolean withKey) {
    }
}
