// Stand-in for the realtime database's scheduled "add event registration" task: hands the
// registration to the reference's repo.
package database;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.EventRegistration;

public final class RegistrationTask implements Runnable {
  public final DatabaseReference reference;
  public final EventRegistration registration;

  public RegistrationTask(DatabaseReference reference, EventRegistration registration) {
    this.reference = reference;
    this.registration = registration;
  }

  @Override
  public void run() {
    reference.repo.addEventCallback(registration);
  }
}
