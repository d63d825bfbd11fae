/*
 * Declares read access to a query's indexed list of orderings, an optional filter and a start
 * position.
 */
package app.proto;

import java.util.List;

public interface QueryOrBuilder2 extends
        com.google.protobuf.MessageLiteOrBuilder {

    int getOrderCount();
    List<QueryProto.QueryOrder> getOrderList();
    QueryProto.QueryOrder getOrder(int index);

    public boolean hasFilter() ;
    public QueryProto.QueryFilter getFilter();
    public QueryStartAt getStartAt();
}
