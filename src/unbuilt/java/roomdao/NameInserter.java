/*
 * Wraps names in NameEntity objects and passes them to NameDao insert methods inside calls marked
 * @Transaction. The public entry points call $suspendImpl methods, which return the DAO's result
 * when it is the object d.l() returns and u2_2.a otherwise, and the delegate methods route back to
 * those entry points.
 */
package roomdao;

import androidx.room.Transaction;

import coroutine.Continuation;

import entity.NameEntity;

import fa.d;

import java.util.ArrayList;
import java.util.List;

import ke.l_2;
import ke.m;

import s9.u2_2;

import u9.i0_2;

/**
 * Default implementations of the transactional insert operations of {@link NameDao}.
 */
public final class NameInserter {
    @Transaction
    @m
    public static Object insertName(NameDao dao, @l_2 String str, @l_2 Continuation continuation) {
        return insertName$suspendImpl(dao, str, continuation);
    }

    @Transaction
    @m
    public static Object insertNames(NameDao dao, @l_2 List list, @l_2 Continuation continuation) {
        return insertNames$suspendImpl(dao, list, continuation);
    }

    public static Object delegateInsertName(NameDao dao, String str, Continuation continuation) {
        return insertName(dao, str, continuation);
    }

    public static Object delegateInsertNames(NameDao dao, List list, Continuation continuation) {
        return insertNames(dao, list, continuation);
    }

    @Transaction
    public static Object insertName$suspendImpl(NameDao dao, String str, Continuation<? super u2_2> continuation) {
        Object result = dao.insert(new NameEntity(str), continuation);
        // Uses an identity check: if the DAO call returned the same object as d.l(), that object
        // goes up to the caller unchanged, and any other result becomes u2_2.a.
        if (result == d.l()) {
            return result;
        }
        return u2_2.a;
    }

    @Transaction
    public static Object insertNames$suspendImpl(NameDao dao, List<String> list, Continuation<? super u2_2> continuation) {
        ArrayList<NameEntity> entities = new ArrayList<>(i0_2.d0(list, 10));
        // Each string becomes its own NameEntity in list order, so an empty list passes an empty
        // list to insertAll and duplicate names give duplicate entities.
        for (String str : list) {
            entities.add(new NameEntity(str));
        }
        Object result = dao.insertAll(entities, continuation);
        if (result == d.l()) {
            return result;
        }
        return u2_2.a;
    }
}
