/*
 * Holds a public items list, empty when created, and a value string.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;

public class SnList {
    public ArrayList items = new ArrayList();
    public String value;
}
