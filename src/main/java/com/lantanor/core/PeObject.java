/*
 * Base object that maps integer selectors to listeners and fires events through that map. A
 * selector holds a single listener until a second is added, when it becomes a PeEventListenerList.
 * Removing a listener so that one member remains collapses the list back to that member. The map
 * is created lazily, and CoreHelper may replace it wholesale.
 */
package com.lantanor.core;

import com.adobe.serialization.json.JSONSerializable;

import java.util.HashMap;
import java.util.Map;

public class PeObject implements JSONSerializable {
	
	/**
	 * Null until a listener is set, and every reader checks for null first. It is package-private
	 * so CoreHelper can swap it.
	 */
	Map<Integer, IPeEventListener> listeners;
	
	protected PeObject(Map<Integer, IPeEventListener> events) {
		listeners = events;
	}
	
	public PeObject() {
	}	

	public void removeAllListeners() {
		listeners = null;
	}

	/**
	 * Null listeners are ignored. Adding A, then B, then C to one selector yields A alone, then
	 * the list [A, B], then [A, B, C].
	 */
	public void addEventListener(Integer selector, IPeEventListener listener) {
		
		if (listener != null) {
			
			if (this.listeners == null) {
				this.listeners = new HashMap<Integer, IPeEventListener>(1);
				this.listeners.put(selector, listener);
			}else { // SE NESTE OBJETO HÁ LISTENER, VERIFICAMOS O QUE HÁ NO SELECTOR
				IPeEventListener actualListener = this.listeners.get(selector);
				
				if (actualListener == null) { // SE ESTE SELECTOR AINDA NÃO FOI ADICIONADO, ADICIONAMOS O LISTENER
					this.listeners.put(selector, listener);
				}else if(actualListener instanceof PeEventListenerList) {		
					((PeEventListenerList)actualListener).add(listener);
				}else {
					PeEventListenerList listeners = new PeEventListenerList();
					listeners.add(actualListener);
					listeners.add(listener);
					this.listeners.put(selector, listeners);

				}
				
			}
			
			
			
		}
	}
	
	/**
	 * Replaces whatever the selector held, a list included, and returns the previous entry; a null
	 * listener removes the selector instead.
	 */
	public IPeEventListener setEventListener(Integer selector, IPeEventListener listener) {
		if (listener == null) {
			return removeEventListeners(selector);
		}
		
		if (this.listeners == null) {
			this.listeners = new HashMap<Integer, IPeEventListener>(1);
		}
		
		return this.listeners.put(selector, listener);
	}
	
	public IPeEventListener getEventListener(Integer selector) {
		if (this.listeners != null) {
			return this.listeners.get(selector);
		}
		
		return null;
	}
	
	public boolean hasEventListener(Integer selector) {
		if (this.listeners != null) {
			return this.listeners.get(selector) != null;
		}
		
		return false;
	}
	
	public IPeEventListener removeEventListeners(Integer selector) {
		if (listeners != null) {
			return listeners.remove(selector);
		}
		
		return null;
	}
	
	/**
	 * Listeners are matched by identity, both for a single entry and inside a list.
	 */
	public boolean removeEventListener(Integer selector, IPeEventListener listener) {
		
		if (this.listeners != null) {
			
			if (listener == null) { // SEM LISTENER, REMOVEMOS TODOS DO SELECTOR
				return removeEventListeners(selector) != null; 
			}
			
			IPeEventListener actualListener = listeners.get(selector);
			
			if (actualListener == listener) { // SE É UM METODO ÚNICO CONTEM ESTE LISTENER, SIMPLESMENTE REMOVEMOS
				listeners.remove(selector);
				return true;
			}else if(actualListener instanceof PeEventListenerList) {
				boolean result = ((PeEventListenerList)actualListener).remove(listener);
				
				// For example, removing B from [A, B] leaves [A], so the selector is mapped
				// straight to A.
				if (((PeEventListenerList)actualListener).size() == 1) { // SE DEIXAR UM SOMENTE, PODE UNIFICAR
					listeners.put(selector, ((PeEventListenerList)actualListener).get(0));
				}
				
				return result;
			}
			
		}
		
		return false;
	}
 
	/**
	 * No event object is built when the object has no listeners at all.
	 */
	public final void fireEvent(Integer selector) {
		if (this.listeners != null) {
			this.fireEvent(selector, new PeEventObject(this));
		}
	}
	
	public final void fireEvent(Integer selector, PeEventObject event) {
		if (this.listeners != null) {
			IPeEventListener listener = this.listeners.get(selector);
			
			if (listener != null) {
				listener.handleEvent(event);
			}
		}
	}
	
	/**
	 * The listener is taken out of the map while it runs, so firing the same selector from inside
	 * the handler finds nothing. The finally block puts it back even if the handler throws.
	 */
	public final void fireEventPreventingRecursion(Integer selectorToRemove, PeEventObject event) {
		
		if (this.listeners != null) {
			IPeEventListener listener = this.listeners.remove(selectorToRemove);
			
			if (listener != null) {
				try {
				listener.handleEvent(event);
				}finally {
					
					// The handler may have called removeAllListeners, leaving the map null, and in
					// that case the listener is not restored.
					if (listeners != null) {
						listeners.put(selectorToRemove, listener);
					}
				}
			}
		}
	}
	
	
	public  Map<Integer, IPeEventListener> listeners() {
		return listeners;
	}

	public String getEventName(Integer selector) {//not implemented here
		return null;
	}

	/**
	 * The JSON form of this object is its toString text.
	 */
	@Override
	public Object getData() {
		return toString();
	}
	
	
	
}
