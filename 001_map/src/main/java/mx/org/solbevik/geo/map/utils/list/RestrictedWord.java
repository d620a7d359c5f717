/*
 * Fixed list of 39 lowercase words, mixing programming keywords with terms such as localhost and
 * password; each constant's value is its own name in lowercase. The enum itself has no lookup
 * method.
 */
package mx.org.solbevik.geo.map.utils.list;

public enum RestrictedWord {

  AND("and"),
  AS("as"),
  ASSERT("assert"),
  BREAK("break"),
  CASE("case"),
  CATCH("catch"),
  CLASS("class"),
  CONTINUE("continue"),
  DO("do"),
  DONE("done"),
  ELIF("elif"),
  ELSE("else"),
  EMBED("embed"),
  END("end"),
  ETC("etc"),
  FALSE("false"),
  FOR("for"),
  FUNCTION("function"),
  IF("if"),
  IN("in"),
  IS("is"),
  LOCALHOST("localhost"),
  NONE("none"),
  NOT("not"),
  NULL("null"),
  ONEVENT("onevent"),
  OR("or"),
  PASSWD("passwd"),
  PASSWORD("password"),
  RETURN("return"),
  SCRIPT("script"),
  SELECT("select"),
  THEN("then"),
  THIS("this"),
  TRUE("true"),
  TRY("try"),
  UNTIL("until"),
  VAR("var"),
  WHILE("while");

  private final String value;

  RestrictedWord(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
