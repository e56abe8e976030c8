/*
 * Lets generators open output streams for relative resource paths, close them when finished, and
 * locate the resulting files.
 */
package com.lantanor.com.google.gwt.core.ext;

import java.io.File;
import java.io.OutputStream;

public interface GeneratorContext {
  public OutputStream tryCreateResource(String partialPath) throws UnableToCompleteException;
  public void commitResource(OutputStream outStream) throws UnableToCompleteException;
  public File getResource(String partialPath);
}
