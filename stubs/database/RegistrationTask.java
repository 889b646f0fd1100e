// Stand-in for the realtime database's scheduled "add event registration" task: hands the
// registration to the reference's repo.
package database;

import databasecore.Registration;

public final class RegistrationTask implements Runnable {
  public final DatabaseRef reference;
  public final Registration registration;

  public RegistrationTask(DatabaseRef reference, Registration registration) {
    this.reference = reference;
    this.registration = registration;
  }

  @Override
  public void run() {
    reference.repo.addEventCallback(registration);
  }
}
