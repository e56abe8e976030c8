/*
 * Declares a row-cursor contract shaped like java.sql.ResultSet, with cursor movement, typed
 * getters and a few update methods, all throwing SQLException. Each getter that takes a column
 * comes as a pair, one by index and one by name, so an implementation can resolve the name through
 * findColumn and reuse the index version. Because the interface extends nothing, a
 * java.sql.ResultSet cannot be used where a PeResultSet is expected; an implementing class has to
 * forward each call.
 */
package com.lantanor.database;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Members are listed in alphabetical order with overloads kept together, so a new method belongs
 * at its sorted place.
 */
public interface PeResultSet {
  /**
   * The cursor methods have the same names and signatures as those of java.sql.ResultSet, so a
   * wrapper can forward each one straight to an underlying ResultSet.
   */
  public boolean absolute(int row)
    throws SQLException;

  public void afterLast()
    throws SQLException;

  public void beforeFirst()
    throws SQLException;

  public void close()
    throws SQLException;

  public void deleteRow()
    throws SQLException;

  /**
   * The only name-to-index lookup declared here; each name-based getter below has an index-based
   * twin.
   */
  public int findColumn(String columnName)
    throws SQLException;

  public boolean first()
    throws SQLException;

  public InputStream getAsciiStream(int columnIndex)
    throws SQLException;

  public InputStream getAsciiStream(String columnName)
    throws SQLException;

  public BigDecimal getBigDecimal(int columnIndex)
    throws SQLException;

  public BigDecimal getBigDecimal(String columnName)
    throws SQLException;

  /**
   * The scale overloads take an explicit number of digits after the decimal point, in the same
   * signature as the matching ResultSet methods.
   */
  public BigDecimal getBigDecimal(int columnIndex, int scale)
    throws SQLException;

  public BigDecimal getBigDecimal(String columnName, int scale)
    throws SQLException;

  public InputStream getBinaryStream(int columnIndex)
    throws SQLException;

  public InputStream getBinaryStream(String columnName)
    throws SQLException;

  public Blob getBlob(int columnIndex)
    throws SQLException;

  public Blob getBlob(String columnName)
    throws SQLException;

  public boolean getBoolean(int columnIndex)
    throws SQLException;

  public boolean getBoolean(String columnName)
    throws SQLException;

  public byte getByte(int columnIndex)
    throws SQLException;

  public byte getByte(String columnName)
    throws SQLException;

  public byte[] getBytes(int columnIndex)
    throws SQLException;

  public byte[] getBytes(String columnName)
    throws SQLException;

  public Reader getCharacterStream(int columnIndex)
    throws SQLException;

  public Reader getCharacterStream(String columnName)
    throws SQLException;

  public Clob getClob(int columnIndex)
    throws SQLException;

  public Clob getClob(String columnName)
    throws SQLException;

  /**
   * Returned as int, the same type as the concurrency and holdability constants of
   * java.sql.ResultSet.
   */
  public int getConcurrency()
    throws SQLException;

  public Date getDate(int columnIndex)
    throws SQLException;

  public Date getDate(String columnName)
    throws SQLException;

  /**
   * Calendar variants exist for getDate, getTime and getTimestamp, by index and by name, giving
   * four overloads for each of those types.
   */
  public Date getDate(int columnIndex, Calendar calendar)
    throws SQLException;

  public Date getDate(String columnName, Calendar calendar)
    throws SQLException;

  public double getDouble(int columnIndex)
    throws SQLException;

  public double getDouble(String columnName)
    throws SQLException;

  public float getFloat(int columnIndex)
    throws SQLException;

  public float getFloat(String columnName)
    throws SQLException;

  public int getHoldability()
    throws SQLException;

  public int getInt(int columnIndex)
    throws SQLException;

  public int getInt(String columnName)
    throws SQLException;

  public long getLong(int columnIndex)
    throws SQLException;

  public long getLong(String columnName)
    throws SQLException;

  public ResultSetMetaData getMetaData()
    throws SQLException;

  public Object getObject(int columnIndex)
    throws SQLException;

  public Object getObject(String columnName)
    throws SQLException;

  /**
   * The Map variants take a type map from SQL type names to Java classes, the shape java.sql uses
   * for mapping user-defined types.
   */
  public Object getObject(int columnIndex, Map<String,Class<?>> map)
    throws SQLException;

  public Object getObject(String columnName, Map<String,Class<?>> map)
    throws SQLException;

  public int getRow()
    throws SQLException;

  public short getShort(int columnIndex)
    throws SQLException;

  public short getShort(String columnName)
    throws SQLException;

  public String getString(int columnIndex)
    throws SQLException;

  public String getString(String columnName)
    throws SQLException;

  public Time getTime(int columnIndex)
    throws SQLException;

  public Time getTime(String columnName)
    throws SQLException;

  public Time getTime(int columnIndex, Calendar calendar)
    throws SQLException;

  public Time getTime(String columnName, Calendar calendar)
    throws SQLException;

  public Timestamp getTimestamp(int columnIndex)
    throws SQLException;

  public Timestamp getTimestamp(String columnName)
    throws SQLException;

  public Timestamp getTimestamp(int columnIndex, Calendar calendar)
    throws SQLException;

  public Timestamp getTimestamp(String columnName, Calendar calendar)
    throws SQLException;

  /**
   * insertRow and deleteRow are the only row-level write operations declared; the update methods
   * below change single column values.
   */
  public void insertRow()
    throws SQLException;

  public boolean isAfterLast()
    throws SQLException;

  public boolean isBeforeFirst()
    throws SQLException;

  public boolean isClosed()
    throws SQLException;

  public boolean isFirst()
    throws SQLException;

  public boolean isLast()
    throws SQLException;

  public boolean last()
    throws SQLException;

  public boolean next()
    throws SQLException;

  public boolean previous()
    throws SQLException;

  public boolean relative(int rows)
    throws SQLException;

  /**
   * updateAsciiStream has six overloads: by index or by name, each with no length, an int length
   * or a long length.
   */
  public void updateAsciiStream(int columnIndex, InputStream x)
    throws SQLException;

  public void updateAsciiStream(String columnName, InputStream x)
    throws SQLException;

  public void updateAsciiStream(int columnIndex, InputStream x, int length)
    throws SQLException;

  public void updateAsciiStream(String columnName, InputStream x, int length)
    throws SQLException;

  public void updateAsciiStream(int columnIndex, InputStream x, long length)
    throws SQLException;

  public void updateAsciiStream(String columnName, InputStream x, long length)
    throws SQLException;

  public void updateBigDecimal(int columnIndex, BigDecimal x)
    throws SQLException;

  public void updateBigDecimal(String columnName, BigDecimal x)
    throws SQLException;

  public void updateBinaryStream(int columnIndex, InputStream x)
    throws SQLException;

}
