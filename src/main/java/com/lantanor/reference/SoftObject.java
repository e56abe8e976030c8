/*
 * A SoftReference that survives Java serialization by writing out its current referent and
 * restoring it on read; an object rebuilt through the public no-arg constructor has no reference
 * queue.
 */
package com.lantanor.reference;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

public class SoftObject<T> extends SoftReference<T> implements Externalizable{

	private static final long serialVersionUID = 1L;

	public SoftObject(){
		super(null);
	}
	
	public SoftObject(T referent) {
		super(referent);
	}

	public SoftObject(T referent, ReferenceQueue<? super T> q) {
		super(referent, q);
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		// A referent that is already cleared is written as null and reads back as null.
		out.writeObject(super.get());
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		
		try {
			
			// SoftReference has no setter, so the referent field of java.lang.ref.Reference is set
			// by reflection; any failure becomes an IOException carrying only the message.
			Field referentField = Reference.class.getDeclaredField("referent");
			referentField.setAccessible(true);
			referentField.set(this, in.readObject());
		
		}catch(Throwable exn){
			throw new IOException(exn.getMessage());
		}
		
	}


}
