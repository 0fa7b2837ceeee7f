/*
 * Holds a printer's name and address as public fields, set directly or through the two-argument
 * constructor.
 */
package in.pelvenix.retailslip.utils;

public class MyPrinter {
	public String name;
	public String address;
	
	public MyPrinter() {
		
	}
	
	
	public MyPrinter(String name, String address) {
		this.name = name;
		this.address = address;
	}

}
