/*
 * Provides plain string slots with no methods: six static fields share one value across every
 * instance, and nineteen instance fields hold values per object. Code in the same package reads
 * and assigns these fields directly.
 */
package app.clipboard;

final class ConfigStrings {
    /**
     * These are static, so a write made through any instance or through the class is seen
     * everywhere in the process.
     */
    static String sharedText;
    static String sharedLabel;
    static String sharedValue;
    static String sharedName;
    static String sharedNote;
    static String sharedEntry;
    /**
     * Each object has its own copy of these fields, and each starts as null until something
     * assigns it.
     */
    java.lang.String text;
    java.lang.String label;
    java.lang.String value;
    java.lang.String name;
    java.lang.String note;
    java.lang.String entry;
    java.lang.String title;
    java.lang.String caption;
    java.lang.String message;
    java.lang.String summary;
    java.lang.String detail;
    java.lang.String content;
    java.lang.String line;
    java.lang.String word;
    java.lang.String phrase;
    java.lang.String tag;
    java.lang.String hint;
    java.lang.String remark;
    java.lang.String description;
}
