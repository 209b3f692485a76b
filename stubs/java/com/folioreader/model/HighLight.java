// Stand-in (stubs/) for FolioReader's HighLight: a highlight in a book and what happened to it.
package com.folioreader.model;

public interface HighLight {

    enum HighLightAction { NEW, DELETE, MODIFY }

    String getBookId();

    String getContent();

    String getPageId();
}
