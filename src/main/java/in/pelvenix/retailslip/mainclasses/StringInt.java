/*
 * Pairs a string with an int; the two-argument constructor sets both at once.
 */
package in.pelvenix.retailslip.mainclasses;

public class StringInt {
    public String mystring;
    public int myint;

    public StringInt(){

    }

    public StringInt(String s, int i){
        mystring = s;
        myint = i;
    }
}
