// Stand-in for the SMS code reader library (not served by any registry).
package alvevan.smscodereader.interfaces;

public interface OTPListener {
    void otpReceived(String messageText);
}
