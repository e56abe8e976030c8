/*
 * Searches a class and then its superclasses for a declared method, the first annotated method or
 * field, or a class annotation. Only getSuperclass is followed, so interfaces a class implements
 * are never searched.
 */
package com.lantanor.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {

  public static Method getDeclaredMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
    throws NoSuchMethodException, SecurityException {

	Class<?> ref = clazz;
	  
    while(true) {
      try {
        // getDeclaredMethod also finds private and protected methods, but parameter types must
        // match exactly; once Object has been tried, the lookup throws with only the method name.
        return ref.getDeclaredMethod(methodName, parameterTypes);
      }catch(NoSuchMethodException exn) {
        ref = ref == Object.class ? null : ref.getSuperclass();	  
        if(ref == null)
        	throw new NoSuchMethodException(methodName);
      }
    }

  }
  
  
  public static Method getFirstMethodAnnotatedWith(Class<?> clazz, Class<? extends Annotation> annotation) {
    
	Class<?> ref = clazz;
	
	do{
		
		// getDeclaredMethods returns methods in no particular order, so when one class has several
		// annotated methods the one returned is not fixed.
		for(Method method : ref.getDeclaredMethods()) {
			if(method.isAnnotationPresent(annotation))
				return method;
		}  
		
		ref = ref == Object.class ? null : ref.getSuperclass();
	} while(ref != null);

	return null;	
  }

  
  public static Field getFirstFieldAnnotatedWith(Class<?> clazz, Class<? extends Annotation> annotation) {
	    
		Class<?> ref = clazz;
		
		do{
			
			for(Field field : ref.getDeclaredFields()) {
				if(field.isAnnotationPresent(annotation))
					return field;
			}  
			
			ref = ref == Object.class ? null : ref.getSuperclass();
		} while(ref != null);

		return null;	
	  }

  
  public static <T extends Annotation> T getClassAnnotation(Class<?> refClass, Class<T> annotationClass) {
	  
	  T result = null;
	  
	  // A null start or Object gives null; getAnnotation also sees @Inherited annotations, so a
	  // match may come from a superclass before the loop reaches it.
	  while(refClass != null && refClass != Object.class){
		  result = refClass.getAnnotation(annotationClass);
		  
		  if(result != null){
			  break;
		  }else{
			  refClass = refClass.getSuperclass();
		  }
		  
	  }
	  
	  return result;
  }
  
  
}
