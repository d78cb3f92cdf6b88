package javaclass;

/**
 *  HelloWorld is very simple class implementing a single method.
 */
public final class HelloWorld
{
  /**
   *  constructor
   */
  public HelloWorld()
  {
  }

  /**
   * sayHello prints a log line and returns a message built from its arguments.
   *
   * @param num is a number
   * @param s is a string
   *
   * @return a message that contains the two arguments passed to the method.
   *
   */
  public String sayHello(int num, String s)
  {
    // Every call writes this line to standard output.
    System.out.println("sayHello in webservices.basic.javaclass webservice has been invoked with arguments " + s + " and " + num);
    // A null s comes out as the text "null" in both the log line and the returned message, never
    // as an exception.
    return "This message brought to you by the letter " + s + " and the number " + num;
  }
}
