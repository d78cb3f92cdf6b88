/*
 * Logs each echoString call to standard output and returns the string unchanged.
 */
package multicomponent;

public final class B
{
  public String echoString ( String s )
  {
    System.out.println("** echoString(\""+s+"\") called.");
    return s;
  }
}
