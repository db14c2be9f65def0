/*
 * Pair of pip totals, own forward and opponent backward, filled by ZalnovioBoard.countPips.
 */
package app.zalnovio;

class PipCount {

    int pipsForward;
    int pipsBackward;

    PipCount(int pipsForward, int pipsBackward) {
        this.pipsForward = pipsForward;
        this.pipsBackward = pipsBackward;
    }
}
