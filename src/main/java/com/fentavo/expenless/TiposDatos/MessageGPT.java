/*
 * Chat message holding text, a sender tag (SENT_BY_BOT or SENT_BY_ME) and an int type code. Three
 * predicates sort types into those sent, those kept as context and those shown. Each constructor
 * fills only one of sender and type. The sender constructor leaves the type at 0, which matches no
 * constant, so all three predicates return false for such a message.
 */
package com.fentavo.expenless.TiposDatos;

public class MessageGPT {
  public static int TYPE_TXT_OUT = 1;
  
  public static int TYPE_TXT_IN = 2;
  
  public static int TYPE_TXT_IN_INTRO_ACT = 3;
  
  public static int TYPE_TXT_IN_INTRO_HELLO = 4;
  
  public static int TYPE_DOTS = 5;
  
  public static int TYPE_IMAGE_TXT = 6;
  
  public static int TYPE_IMAGE_PATH = 7;
  
  public static String SENT_BY_BOT = "bot";
  
  public static String SENT_BY_ME = "me";
  
  String message;
  
  String sentBy;
  
  int messageType;
  
  public MessageGPT(String message, String sentBy) {
    this.message = message;
    this.sentBy = sentBy;
  }
  
  public MessageGPT(String message, int messageType) {
    this.message = message;
    this.messageType = messageType;
  }
  
  public String getMessage() {
    return this.message;
  }
  
  public int getMessageType() {
    return this.messageType;
  }
  
  public String getSentBy() {
    return this.sentBy;
  }
  
  /**
   * Five of the seven types count as context; only TYPE_DOTS and TYPE_IMAGE_PATH are left out.
   */
  public boolean isForContextToSend() {
    int type = this.messageType;
    return (type == TYPE_TXT_OUT || type == TYPE_IMAGE_TXT || type == TYPE_TXT_IN || type == TYPE_TXT_IN_INTRO_HELLO || type == TYPE_TXT_IN_INTRO_ACT);
  }
  
  public boolean isMessageToSend() {
    return isMessageTypeToSend(getMessageType());
  }
  
  /**
   * TYPE_IMAGE_TXT (6) is sent but not shown, while TYPE_DOTS (5) is shown but neither sent nor
   * kept as context.
   */
  public boolean isMessageToShow() {
    return (getMessageType() == TYPE_TXT_OUT || getMessageType() == TYPE_TXT_IN || getMessageType() == TYPE_DOTS);
  }
  
  public void setMessage(String message) {
    this.message = message;
  }
  
  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }
  
  public void setSentBy(String sentBy) {
    this.sentBy = sentBy;
  }
  
  public static boolean isMessageTypeToSend(int type) {
    return (type == TYPE_TXT_OUT || type == TYPE_IMAGE_TXT);
  }
}
