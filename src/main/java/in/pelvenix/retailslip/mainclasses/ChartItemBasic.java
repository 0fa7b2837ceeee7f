/*
 * Holds one chart entry with its load and cutting amounts and a hit count, all starting at zero.
 */
package in.pelvenix.retailslip.mainclasses;

public class ChartItemBasic {
    public String chartItem;
    public int amtLoad;
    public int amtCutting;
    public int hits;

    public ChartItemBasic(){
        chartItem= "";
        amtLoad=0;
        amtCutting=0;
        hits =0;
    }
}
