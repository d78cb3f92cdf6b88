/*
 * Logs each echoInt call to standard output and returns the argument unchanged.
 */
package multicomponent;

public final class A
{ 
  public int echoInt (int x) 
  {
    System.out.println("** echoInt:("+x+") called.");
    return x;
  }
}
