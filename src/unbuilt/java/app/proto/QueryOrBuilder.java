/*
 * Declares read accessors for a query's filter, order, paging, page and range, each with a
 * presence check, plus its type case.
 */
package app.proto;

public interface QueryOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder {

  boolean hasFilter();

  Query.TypeCase getTypeCase();

  Order getOrder();

  Paging getPaging();

  Page getPage();

  TargetCountFilter getFilter();

  boolean hasOrder();

  boolean hasPage();

  boolean hasPaging();

  Range getRange();

  boolean hasRange();
}
