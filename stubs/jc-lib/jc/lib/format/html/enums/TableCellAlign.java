// Stand-in for the missing jc.lib: table cell alignment.
package jc.lib.format.html.enums;

public enum TableCellAlign {
	RIGHT
}
