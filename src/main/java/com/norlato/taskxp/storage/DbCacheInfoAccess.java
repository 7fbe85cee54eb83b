/*
 * Caches one typed value that is stored as a string under an id and info name, reading it through
 * a DbInfoAcess and converting it with a DbSerializer. The first getValue deserializes the stored
 * string and later calls return the cached object, except that every call rereads while
 * TaskXpApplication.isTesting is set. setValue updates the cache and then writes the serialized
 * form.
 */
package com.norlato.taskxp.storage;

import android.content.Context;

import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.storage.dbserializers.DbSerializer;

public class DbCacheInfoAccess<T> implements InfoAccess<T> {
    private Integer id;
    private String infoName;
    private boolean isCalculated= false;
    private transient T calculatedT;
    private DbSerializer<T> serializer;
    /**
     * The literal is interned, so every instance of this class locks on the same object.
     */
    private final Object lock = "Lock";
    private DbInfoAcess dbAcess;


    protected DbCacheInfoAccess(Integer id, String infoName,DbSerializer<T> serializer, DbInfoAcess dbAcess) {
        this.id = id;
        this.infoName = infoName;
        this.serializer = serializer;
        this.dbAcess = dbAcess;
    }

    @Override
    public T getValue(Context context) {
        synchronized (lock){

            if (!isCalculated ||TaskXpApplication.isTesting){
                final String stringValue = dbAcess.getValue(id, infoName, context);

                calculatedT=  serializer.deSerialize(stringValue);
                isCalculated=true;
            }

            return calculatedT;
        }
    }

    @Override
    public void setValue(T t, Context context) {
        synchronized (lock){
            calculatedT = t;
            isCalculated = true;
            String newStringValue = serializer.serialize(calculatedT);
            dbAcess.setValue(id, infoName,newStringValue,context);

        }
    }
}
