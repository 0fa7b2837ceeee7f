/*
 * Holds one slip's valan for a draw: payer short code, total amount, and amounts per game kind,
 * including each Chakdi and Makdi combination.
 */
package in.pelvenix.retailslip.mainclasses;

public class ValanItemForValanByDrawId {

    public String game_slip_id;
    public String payer_short_code;

    public int valanAmount;

    public int sing;
    public int pana;
    public int jodi;

    public int chakdiDPDP;
    public int chakdiDPTP;
    public int chakdiTPTP;

    public int chakdiSPSP;
    public int chakdiSPDP;
    public int chakdiSPTP;

    public int makdiSP;
    public int makdiDP;
    public int makdiTP;
}
