/*
 * A WeakReference that can be serialized: writeExternal stores the current referent and
 * readExternal restores it into an object made by the public no-arg constructor, which leaves it
 * without a reference queue.
 */
package com.lantanor.reference;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class WeakObject<T> extends WeakReference<T> implements Externalizable{

	private static final long serialVersionUID = 1L;

	public WeakObject(){
		super(null);
	}
	
	public WeakObject(T referent) {
		super(referent);
	}

	public WeakObject(T referent, ReferenceQueue<? super T> q) {
		super(referent, q);
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(super.get());
	}
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		
		try {
			
			// Reference keeps the referent in a private field with no setter, so it is written by
			// reflection; any Throwable is rethrown as IOException with only its message.
			Field referentField = Reference.class.getDeclaredField("referent");
			referentField.setAccessible(true);
			referentField.set(this, in.readObject());
		
		}catch(Throwable exn){
			throw new IOException(exn.getMessage());
		}
		
	}

}
