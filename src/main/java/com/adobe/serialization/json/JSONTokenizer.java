package com.adobe.serialization.json;

/**
 * Splits a JSON text into tokens one at a time. ch always holds the current character and loc the
 * index just past it. Running off the end shows up as StringIndexOutOfBoundsException from
 * nextChar, which is caught wherever end of input is allowed.
 */
public class JSONTokenizer
{
	private final String jsonString;
	private int loc;
	private char ch;

	public JSONTokenizer(String obj)
	{
		//预读第一个字符到 ch
		jsonString = obj; //刷入Json字符串
		loc = 0; //游标归0
		// With an empty input string this call, and so the constructor, throws
		// StringIndexOutOfBoundsException.
		nextChar(); //读入第一个字符
	}

	/**
	 * Returns the type -1 token with a null value at the end of input, also when the input ends
	 * while whitespace or comments are being skipped.
	 */
	public JSONToken getNextToken() throws JSONParseError
	{
		JSONToken token = new JSONToken(-1, null); //未定义JSON 的Token
		try
		{
			skipIgnored(); //跳过空白和注解
			// Past the end of input ch still holds the last character read, which is no token.
			if (loc > jsonString.length())
			{
				return token;
			}

			//使用switch来做第一关选择,选择各种有定义的JSON 语法Token内容
			switch (ch)
			{
			case '{': //object 开始的地方
				token.setType(JSONTokenType.LEFT_BRACE);
				token.setValue('{');
				nextChar();
				break;
			case '}': //object 结束的地方
				token.setType(JSONTokenType.RIGHT_BRACE);
				token.setValue('}');
				nextChar();
				break;
			case '[': //数组开始的地方
				token.setType(JSONTokenType.LEFT_BRACKET);
				token.setValue('[');
				nextChar();
				break;
			case ']': //数组结束的地方
				token.setType(JSONTokenType.RIGHT_BRACKET);
				token.setValue(']');
				nextChar();
				break;
			case ',': //JSON Object ,号
				token.setType(JSONTokenType.COMMA);
				token.setValue(',');
				nextChar();
				break;
			case ':': //JSON Obj value key=value
				token.setType(JSONTokenType.COLON);
				token.setValue(':');
				nextChar();
				break;
			case '"': //双引号包围的字串
				token = readString('"');
				break;
			case '\'': //单引号包围的字串
				token = readString('\'');
				break;
			default: //动态语法判断,需进一步识别 true、false、null、数字或未知字面量
				if (isText(ch))
				{
					StringBuilder sb = new StringBuilder();
					do
					{
						sb.append(ch);
						// A word may end the input, so "true" as the whole input still parses.
						try
						{
							nextChar();
						}
						catch (StringIndexOutOfBoundsException e)
						{
							break;
						}
					} while (isText(ch) || isDigit(ch));
					String literal = sb.toString();
					// Keywords match case-insensitively, so "TRUE" gives a TRUE token. Any other word,
					// such as "abc1", becomes an IDENTIFIER token holding its text.
					if ("true".equalsIgnoreCase(literal))
					{
						token.setType(JSONTokenType.TRUE);
						token.setValue(true);
					}
					else if ("false".equalsIgnoreCase(literal))
					{
						token.setType(JSONTokenType.FALSE);
						token.setValue(false);
					}
					else if ("null".equalsIgnoreCase(literal))
					{
						token.setType(JSONTokenType.NULL);
						token.setValue(null);
					}
					else
					{
						token.setType(JSONTokenType.IDENTIFIER);
						token.setValue(literal);
					}
				}
				else if (isDigit(ch) || ch == '-')
				{
					token = readNumber();
				}
				else
				{
					parseError("Unexpected " + ch + " encountered");
				}
			}
			return token;
		}
		catch (StringIndexOutOfBoundsException e)
		{
			return token;
		}
	}

	//读取引号内的 字串的内容
	private JSONToken readString(char endTag) throws JSONParseError
	{
		JSONToken token = new JSONToken(JSONTokenType.STRING, null); //JSON String类型
		StringBuilder string = new StringBuilder(); //准备读取结果的字串集合
		try
		{
			nextChar(); //跳过开头的引号

			// Only the quote that opened the string ends it, so an apostrophe inside double quotes
			// is kept as text.
			while (ch != endTag) //读到结束引号为止
			{
				//遇到反斜线则读取转义字符
				if (ch == '\\')
				{
					nextChar();
					switch (ch)
					{
					case '\'':
						string.append('\'');
						break;
					case '\"':
						string.append('\"');
						break;
					case '\\':
						string.append('\\');
						break;
					case '/':
						string.append('/');
						break;
					case 'b':
						string.append('\b');
						break;
					case 'f':
						string.append('\f');
						break;
					case 'n':
						string.append('\n');
						break;
					case 'r':
						string.append('\r');
						break;
					case 't':
						string.append('\t');
						break;
					case 'u':
						// convert hexadecimal to character
						String hexValue = "";
						//四个十六进制数字组成一个字符
						for (int i = 0; i < 4; i++)
						{
							if (isHexDigit(nextChar()))
							{
								hexValue += ch;
							}
							else
							{
								parseError(" Excepted a hex digit, but found: " + ch);
							}
						}
						string.append((char) Integer.parseInt(hexValue, 16)); //以16进位
						break;
					// An unknown escape keeps both characters: \q yields a backslash followed by
					// q.
					default:
						string.append('\\');
						string.append(ch);
						break;
					}

				}
				else
				{
					// save regular string character
					string.append(ch); //加入普通的字符
				}
				nextChar(); //预读下一个 字符
			}
			// move past the closing " we found

			if (ch != endTag)
			{
				parseError("Unterminated string literal");
			}
			else
			{
				try
				{
					// A closing quote at the very end of input is accepted, because the exception
					// is swallowed here.
					nextChar(); //跳过 结束符号
				}
				catch (StringIndexOutOfBoundsException e)
				{
					// eof后面无东西
				}

			}

			token.setValue(string.toString()); //把 Stringbuilder转为正常的字串
		}
		catch (StringIndexOutOfBoundsException e)
		{
			//输入数据已经抵达结尾
			parseError("Unterminated string literal");
		}
		return token; //返回  读取的Token
	}

	//读取数字
	private JSONToken readNumber() throws JSONParseError
	{
		JSONToken token = new JSONToken(JSONTokenType.NUMBER, null); //先预设 类型是 Number
		StringBuilder input = new StringBuilder(); //字串读出的集合 Stringbuilder
		boolean isDouble = false; //预设不是Double

		try
		{
			if (ch == '-')
			{
				input.append('-'); //负数加入负号
				nextChar();
			}

			if (!isDigit(ch))
			{
				parseError("Expecting a digit");
			}
			// A leading zero may not be followed by another digit: "0.5" is read, "012" is
			// rejected.
			if (ch == '0')
			{
				//若第一个字为0 则以下应该是小数点 或是 结束
				input.append(ch);
				try
				{
					nextChar();
					if (isDigit(ch))
					{
						parseError("A digit cannot immediately follow 0");
					}
				}
				catch (StringIndexOutOfBoundsException e)
				{
				}
			}
			else
			{
				do
				{
					input.append(ch);
					// If the input ends after a digit, the number simply ends there, so "42" as
					// the whole input still parses.
					try
					{
						nextChar();
					}
					catch (StringIndexOutOfBoundsException e)
					{
						break;
					}
				} while (isDigit(ch));
			}

			if (ch == '.')
			{
				isDouble = true;
				input.append('.');
				// A '.' needs at least one digit after it, so "1." is rejected.
				nextChar();
				if (!isDigit(ch))
				{
					parseError("Expecting a digit");
				}
				do
				{
					input.append(ch);
					try
					{
						nextChar();
					}
					catch (StringIndexOutOfBoundsException e)
					{
						break;
					}
				} while (isDigit(ch));
			}

			if (ch == 'e' || ch == 'E')
			{
				isDouble = true;
				// 'E' is normalised to 'e'. The exponent sign is optional, but at least one digit
				// is required.
				input.append("e");
				nextChar();
				if (ch == '+' || ch == '-')
				{
					input.append(ch);
					nextChar();
				}
				if (!isDigit(ch))
				{
					parseError("Scientific notation number needs exponent value");
				}
				do
				{
					input.append(ch);
					try
					{
						nextChar();
					}
					catch (StringIndexOutOfBoundsException e)
					{
						break;
					}
				} while (isDigit(ch));
			}

		}
		catch (StringIndexOutOfBoundsException e)
		{
			// Reached when the input ends right after '-', '.', 'e' or an exponent sign.
			parseError("Number not finished properly");
		}

		try
		{
			Number num;
			// Any fraction or exponent gives a Double ("1e3" gives 1000.0); otherwise the result
			// is a Long. Digits beyond Long range, such as "9223372036854775808", throw
			// NumberFormatException.
			if (isDouble)
			{
				num = new Double(input.toString());
			}
			else
			{
				num = new Long(input.toString());
			}
			token.setValue(num);
		}
		catch (NumberFormatException nfe)
		{
			parseError("Number " + input + " is not valid!");
			token = null;
		}

		return token;

	}

	//预读下一个字元
	private char nextChar() throws StringIndexOutOfBoundsException
	{
		// loc is incremented even when charAt throws.
		ch = jsonString.charAt(loc++); //一个一个字元取出
		return ch;
	}

	/**
	 * Skips whitespace and comments, in any number, before a token.
	 */
	private void skipIgnored() throws JSONParseError
	{
		skipWhite(); //忽略空格继续
		while (ch == '/')
		{
			skipComments(); //忽略注解继续
			skipWhite(); //忽略空格继续 
		}
	}

	//skipComments
	private void skipComments() throws JSONParseError
	{
		if (ch == '/') //若是没有/,表示此处不是注解
		{

			nextChar(); //读取注解的第二个字符

			switch (ch) //单行注解 // 或多行注解 /* */
			{

			case '/':
				try
				{
					do
					{
						nextChar();
					}
					while (ch != '\n');
					// Also consumes the newline, so the next token starts on the following line.
					nextChar();
				}
				catch (StringIndexOutOfBoundsException e)
				{
				} //单行注解读到文件尾时直接结束
				break;

			case '*':
				try
				{
					nextChar();

					while (true) //多行注解
					{
						if (ch == '*')
						{
							nextChar();
							if (ch == '/')
							{
								break;
							}
						}
						else
						{
							nextChar();
						}
					}
				}
				catch (StringIndexOutOfBoundsException e)
				{
					parseError("Multi-line comment not closed");
				} //多行注解没有闭合时报错
				// A closed comment may end the input; getNextToken then reports the end.
				nextChar();
				break;

			default:
				// / 后面既不是 / 也不是 * 则报错
				parseError("Unexpected " + ch + " encountered (expecting '/' or '*' )");
			}
		}
	}

	//SkipWhiteSpaces 忽略空格
	private void skipWhite() throws StringIndexOutOfBoundsException
	{
		while (isWhiteSpace(ch))
		{
			nextChar();
		}
	}

	//空白包含空格、制表符、回车符和换行符
	private boolean isWhiteSpace(char ch)
	{
		return (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n');
	}

	//这里支援英文字母以及 _ 和 $
	private boolean isText(char ch)
	{
		// Only ASCII letters, '_' and '$' are accepted here. Digits can continue a word but cannot
		// start one, so they start numbers instead.
		return ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch == '_') || (ch == '$'));
	}

	//是否为数字字符
	private boolean isDigit(char ch)
	{
		return (ch >= '0' && ch <= '9');
	}

	//是否为十六进制数字,大小写均可
	private boolean isHexDigit(char ch)
	{
		char uc = Character.toUpperCase(ch);
		return isDigit(ch) || (uc >= 'A' && uc <= 'F');
	}

	/**
	 * Always throws. The reported position is loc, one past the current character.
	 */
	public void parseError(String message) throws JSONParseError
	{
		throw new JSONParseError(message, loc, jsonString);
	}

}
