/*
 * An empty class with no fields or methods.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.util;

public class MyUtil {
}
