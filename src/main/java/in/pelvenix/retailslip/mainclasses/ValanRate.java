/*
 * Holds a market's valan rates per game kind, commission down and up values, who set them and from
 * when they apply.
 */
package in.pelvenix.retailslip.mainclasses;

public class ValanRate {

    public int market_id;

    //Single Game
    public double rateSing;

    //Jodi
    public int rateJodi;

    //Pana
    public int rateDP;
    public int rateSP;
    public int rateTP;

    //Chakdi Makdi
    public int rateChakdi_DPDP;
    public int rateChakdi_DPTP;
    public int rateChakdi_TPTP;

    public int rateChakdi_SPSP;
    public int rateChakdi_SPDP;
    public int rateChakdi_SPTP;

    public int rateMakdi_SP;
    public int rateMakdi_DP;
    public int rateMakdi_TP;

    public int commission_down;
    public int commission_up;

    public int created_by;
    public String created_on;
    public String effective_from;
    public int writer_id;
}
