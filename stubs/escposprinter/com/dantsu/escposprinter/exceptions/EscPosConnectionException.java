// Stand-in for the DantSu ESC/POS library (com.dantsu.escposprinter): thrown when the printer cannot be reached.
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}
