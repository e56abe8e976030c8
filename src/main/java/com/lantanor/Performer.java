/*
 * Builds the framework's message text and date format through two groups of static helpers that
 * share no state. Texts turns names, classes, constructors and argument arrays into English
 * messages, wrapping each inserted value in double quotes; Formats supplies a date format fixed to
 * the French locale. Each call builds its result fresh from its arguments, so no call order
 * matters.
 */
package com.lantanor;

import java.lang.reflect.Constructor;
import java.text.DateFormat;
import java.util.Locale;

/**
 * Performer holds the strings and formats of the framework.
 */
public class Performer
{
    /******************************************************************************
    / FRAMEWORK STRINGS
    / 
    / This class holds all the strings of the framework.
    /*****************************************************************************/
    public static class Texts
    {



        /**
         * Used for messages about arguments that must be serializable; it only builds the text and
         * checks nothing itself.
         */
        public static String ErrorArgumentSerializable(final String argumentName)
        {
            // The quote is a char, but because the left operand is already a String it is appended
            // as a quote mark rather than as a number, so "id" gives: Argument "id" must be
            // serializable.
            return "Argument " + '"' + argumentName + '"' + " must be serializable";
        }

        public static String ErrorXMLBedFormed()
        {
            return "XML bed-formed";
        }
        /**
         * The expected tag comes first and the found tag second; swapping the arguments swaps them
         * in the message.
         */
        public static String ErrorXMLStartTagExpected(String tagExpect, String tagFound)
        {
            // For tagExpect "form" and tagFound "div" this gives: Expecting a start tag "form" but
            // "div" was found, with a trailing space kept at the end.
            return "Expecting a start tag " + '"' + tagExpect + '"' + " but " + '"' + tagFound + '"' + " was found ";
        }
        public static String ErrorXMLEndTagExpected(String tagExpect, String tagFound)
        {
            return "Expecting a end tag " + '"' + tagExpect + '"' + " but " + '"' + tagFound + '"' + " was found ";
        }
        /**
         * The parameters are supported then unsupported, but the message names the unsupported
         * version first, so callers must pass them in parameter order, not message order.
         */
        public static String ErrorVersionNotSupported(String supportedVersion, String unsupportedVersion)
        {
            return "Version " + '"' + unsupportedVersion + '"' + " is not supported. Current version is " + '"' + supportedVersion + '"';
        }

        public static String ErrorFormNotFound(String id)
        {
            return "Form " + '"' + id + '"' + " not found";
        }

        public static String ErrorClassNotFound(String className)
        {
            return "Class " + '"' + className + '"' + " not found";
        }

        /**
         * A null clazz throws NullPointerException from getName instead of returning a message.
         */
        public static String ErrorClassIsNotWidget(Class<?> clazz)
        {
            return "Class " + '"' + clazz.getName() + '"' + " does not extend from Widget";
        }

        public static String ErrorSecurityProblems(Class<?> mainClass)
        {
            return "Facing security problems to access class " + '"' + mainClass.getName() + '"';
        }

        /**
         * The parameter types are listed in the message as passed here, not read from any real
         * constructor, since none was found.
         */
        public static String ErrorConstructorNotFound(Class<?> clazz, Class<?>[] paramTypes)
        {
            StringBuilder builder = new StringBuilder();
            builder.append("Constructor for class " + '"' + clazz.getName() + '"' + "(");
            // A null or empty array leaves the parentheses empty; the first name is written before
            // the loop so commas fall only between names, e.g. String and int give
            // (java.lang.String,int).
            if ( paramTypes != null && paramTypes.length > 0 )
            {
                builder.append(paramTypes[0].getName());
                final int iSize = paramTypes.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(paramTypes[i].getName());
                }
            }
            builder.append(") was not found");
            return builder.toString();
        }

        /**
         * The constructor must be non-null, because its declared parameter types are read from it,
         * while the supplied arguments are listed separately for comparison.
         */
        public static String ErrorIllegalConstructorArguments(Class<?> clazz, Constructor<?> constructor, Object[] constructorArguments)
        {
            StringBuilder builder = new StringBuilder();
            builder.append("The constructor " + '"' + clazz.getName() + '"' + "(");
            Class<?>[] paramTypes = constructor.getParameterTypes();
            if ( paramTypes.length > 0 )
            {
                builder.append(paramTypes[0].getName());
                final int iSize = paramTypes.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(paramTypes[i].getName());
                }
            }
            // The message shows the declared signature and then the actual values, e.g.
            // (java.lang.String) can not be called with arguments (42).
            builder.append(") can not be called with arguments (");	
            // Arguments go through String.valueOf, so a null element prints as null, and a null or
            // empty array gives ().
            if ( constructorArguments != null && constructorArguments.length > 0 )
            {
                builder.append(String.valueOf(constructorArguments[0]));
                final int iSize = constructorArguments.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(String.valueOf(constructorArguments[i]));
                }
            }
            builder.append(")");
            return builder.toString();
        }

        /**
         * Same layout as the illegal-arguments message, the declared types then the argument
         * values; only the leading sentence differs.
         */
        public static String ErrorInstanciationExceptionArguments(Class<?> clazz, Constructor<?> constructor, Object[] constructorArguments)
        {
            StringBuilder builder = new StringBuilder();
            builder.append("An exception has occurred during stantiation of " + '"' + clazz.getName() + '"' + "(");
            Class<?>[] paramTypes = constructor.getParameterTypes();
            if ( paramTypes.length > 0 )
            {
                builder.append(paramTypes[0].getName());
                final int iSize = paramTypes.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(paramTypes[i].getName());
                }
            }
            builder.append(") with arguments (");	
            if ( constructorArguments != null && constructorArguments.length > 0 )
            {
                builder.append(String.valueOf(constructorArguments[0]));
                final int iSize = constructorArguments.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(String.valueOf(constructorArguments[i]));
                }
            }
            builder.append(")");
            return builder.toString();
        }

        /**
         * Shares the declared-types and argument-values layout of the two messages above, with its
         * own opening sentence.
         */
        public static String ErrorIllegalExceptionArguments(Class<?> clazz, Constructor<?> constructor, Object[] constructorArguments)
        {
            StringBuilder builder = new StringBuilder();
            builder.append("An illegal exception has occurred during stantiation of " + '"' + clazz.getName() + '"' + "(");
            Class<?>[] paramTypes = constructor.getParameterTypes();
            if ( paramTypes.length > 0 )
            {
                builder.append(paramTypes[0].getName());
                final int iSize = paramTypes.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(paramTypes[i].getName());
                }
            }
            builder.append(") with arguments (");	
            if ( constructorArguments != null && constructorArguments.length > 0 )
            {
                builder.append(String.valueOf(constructorArguments[0]));
                final int iSize = constructorArguments.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(String.valueOf(constructorArguments[i]));
                }
            }
            builder.append(")");
            return builder.toString();
        }

        /**
         * Same signature-and-arguments layout again; the opening names an invocation target
         * exception.
         */
        public static String ErrorInvocationTargetExceptionArguments(Class<?> clazz, Constructor<?> constructor, Object[] constructorArguments)
        {
            StringBuilder builder = new StringBuilder();
            builder.append("An invocation target exception has occurred during stantiation of " + '"' + clazz.getName() + '"' + "(");
            Class<?>[] paramTypes = constructor.getParameterTypes();
            if ( paramTypes.length > 0 )
            {
                builder.append(paramTypes[0].getName());
                final int iSize = paramTypes.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(paramTypes[i].getName());
                }
            }
            builder.append(") with arguments (");	
            if ( constructorArguments != null && constructorArguments.length > 0 )
            {
                builder.append(String.valueOf(constructorArguments[0]));
                final int iSize = constructorArguments.length;
                for( int i=1; i < iSize; ++i)
                {
                    builder.append(',');
                    builder.append(String.valueOf(constructorArguments[i]));
                }
            }
            builder.append(")");
            return builder.toString();
        }

        public static String ErrorApplicationExceptionLeak()
        {
            return "An application exception leak out of its scope";
        }

        /**
         * Built for a widget reference looked up by numeric id.
         */
        public static String ErrorWidgetReferenceNotFound(final Long id)
        {
            // The id is appended without quotes, and a null id prints as null.
            return "It was not possible to find a widget for reference " + id;
        }

        public static String ErrorNotImplemented()
        {
            return "Not implemented";
        }

        public static String ErrorNotSupported()
        {
            return "Not supported";
        }

        public static String ErrorDispatchException()
        {
            return "Request could not be executed";
        }

        /**
         * The method name is wrapped in double quotes like the other names in these messages.
         */
        public static String ErrorMethodNotFound(final String methodName)
        {
            return "Method " + '"' + methodName + '"' + " could not be found";
        }


        /**
         * Only formats the message; the caller decides whether the parameter is null and throws.
         */
        public static String NullParameter(String parameterName)
        {
            return "Parameter " + '"' + parameterName + '"' + " can not be null";
        }

        /**
         * Only formats the message; what counts as empty is up to the caller.
         */
        public static String EmptyParameter(String parameterName)
        {
            return "Parameter " + '"' + parameterName + '"' + " can not be empty";
        }
    }

    /******************************************************************************
    / FRAMEWORK FORMATS
    / 
    / This class holds the formats of the framework.
    /*****************************************************************************/
    public static class Formats
    {
        /**
         * @return the short date format for the French locale
         */
        public static DateFormat getShortDateFormat() 
        {
            // SHORT style for Locale.FRANCE puts the day before the month, separated by slashes;
            // DateFormat is not synchronized, so a returned instance should not be shared across
            // threads without locking.
            return DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
        }

    }
}
