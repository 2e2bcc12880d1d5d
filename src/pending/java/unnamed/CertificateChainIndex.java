/*
 * Indexes X509 certificates by subject principal so that, given a certificate, it can find one
 * that signed it. The constructor groups certificates that share a subject into insertion-ordered
 * sets. findIssuer looks up the group whose subject equals the certificate's issuer principal. It
 * returns the first member whose public key verifies the certificate's signature, or null if none
 * does. Equality and hash depend only on the grouped map.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex implements IssuerFinder {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of certificates. Certificates that are
     * equal by Certificate.equals collapse into one entry of that set.
     */
    public final LinkedHashMap issuersByPrincipal;

    public CertificateChainIndex(X509Certificate... certificates) {
        LinkedHashMap map = new LinkedHashMap<>();
        for (X509Certificate x509Certificate : certificates) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Set set = (Set) map.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
        this.issuersByPrincipal = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        Object obj;
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        Set set = (Set) this.issuersByPrincipal.get(issuerX500Principal);
        // No indexed certificate has a subject equal to this issuer name, so there is no candidate
        // to try.
        if (set == null) {
            return null;
        }
        Iterator it = set.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            obj = null;
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            // verify throws on a signature mismatch or any other failure. Every exception just
            // moves on to the next candidate, and if the candidates run out, obj stays null.
            try {
                x509Certificate.verify(((Certificate) next).getPublicKey());
                obj = next;
                break;
            } catch (Exception e) {
                // not signed by this candidate, try the next one
            }
        }
        return (X509Certificate) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateChainIndex) && ((CertificateChainIndex) obj).issuersByPrincipal.equals(this.issuersByPrincipal));
    }

    @Override
    public final int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
