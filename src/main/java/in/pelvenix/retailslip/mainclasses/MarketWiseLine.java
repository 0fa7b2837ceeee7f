/*
 * Holds a market's line values: single, three jodi levels and TP, then three slab levels each for
 * DP and SP.
 */
package in.pelvenix.retailslip.mainclasses;

public class MarketWiseLine {

    public int market_id;

    //Line-Based Valan
    public int lineSing;
    public int lineJodi_low;
    public int lineJodi_medium;
    public int lineJodi_high;
    public int lineTP;

    //Slab-Based Valan
    public int lineDP_low;
    public int lineDP_medium;
    public int lineDP_high;

    public int lineSP_low;
    public int lineSP_medium;
    public int lineSP_high;


}
