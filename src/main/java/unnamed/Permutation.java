package unnamed;

/**
 * One step over a shared CipherState; the byte arrays are handed on by the caller.
 */
interface Permutation {
    /**
     * The result goes into out; nothing is returned.
     */
    void transform(byte[] in, byte[] out);
}
