package com.jetbrains.certificates;

import com.intellij.ide.statistics.CallFrame;
import com.intellij.internal.guard.runtime.InvocationFailure;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.security.codec.EncodedResult;
import com.jetbrains.security.codec.ObtainResult;
import com.jetbrains.security.codec.crypto.engine.params.rsa.PrimalityParameters;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Validates a certificate chain against a trusted root certificate and checks it against revocation lists.
 */
public class CertificateChainValidator {

  private static int okCode;
  private static int mismatchCode;
  private static int failureCode;
  private final ObtainResult context;
  private static boolean validationDisabled;
  private static final String[] buffer;
  private static final String[] strings;

  static {
    try {
      long key = 129951767430837L;
      String[] decoded = new String[8];
      setValidationDisabled(true);
      int count = 0;
      String source = "";
      int sourceLength = ""
              .length();
      char chunkLength = '\u0005';
      int offset = -1;
      chunks:
      while (true) {
        int salt = 61;
        offset++;
        String chunk = source.substring(offset, offset + chunkLength);
        int stage = -1;
        while (true) {
          int currentStage = stage;
          int stageCopy = stage;
          char[] chars = chunk.toCharArray();
          int charCount = chars.length;
          int position = 0;
          int limit = charCount;
          char[] target = chars;
          int mask = salt;
          int pending;
          if (charCount <= 1) {
            pending = 0;
          } else {
            pending = 1;
          }
          while (true) {
            if (pending != 0) {
              int limitCopy = limit;
              char[] targetCopy = target;
              int maskCopy = mask;
              limit = limitCopy;
              if (limitCopy <= position) {
                String value = new String(target).intern();
                int remaining = limit;
                switch (currentStage) {
                  case 0:
                    decoded[count++] = value;
                    if ((offset += chunkLength) < sourceLength) {
                      chunkLength = source.charAt(offset);
                      break;
                    }
                    buffer = decoded;
                    strings = new String[8];
                    ReflectionBridge.field(-8797066988192536377L, key).setInt(null, 0);
                    ReflectionBridge.field(-8802507398866569546L, key).setInt(null, 1);
                    ReflectionBridge.field(-8802308742684117234L, key).setInt(null, 2);
                    break chunks;
                  default:
                    decoded[count++] = value;
                    if ((offset += chunkLength) < sourceLength) {
                      chunkLength = source.charAt(offset);
                      continue chunks;
                    }
                    source = "";
                    sourceLength = ""
                            .length();
                    chunkLength = 'P';
                    offset = -1;
                    break;
                }
                salt = 11;
                offset++;
                chunk = source.substring(offset, offset + chunkLength);
                stage = 0;
                break;
              }
              pending = 0;
              continue;
            }
            int xorMask = mask;
            char[] work = target;
            int index = position;
            while (true) {
              char[] workChars = work;
              int workIndex = index;
              int workMask = xorMask;
              char current = work[index];
              int keyByte;
              switch (position % 7) {
                case 0:
                  keyByte = 74;
                  break;
                case 1:
                  keyByte = 113;
                  break;
                case 2:
                  keyByte = 76;
                  break;
                case 3:
                  keyByte = 69;
                  break;
                case 4:
                  keyByte = 60;
                  break;
                case 5:
                  keyByte = 101;
                  break;
                default:
                  keyByte = 123;
                  break;
              }
              workChars[workIndex] = (char) (current ^ (workMask ^ keyByte));
              position++;
              if (mask != 0) {
                pending = 1;
                break;
              }
              xorMask = mask;
              work = target;
              index = mask;
            }
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CertificateChainValidator(ObtainResult context) {
    this.context = context;
  }

  /**
   * Loads the trusted root certificate from the context.
   */
  @NotNull
  protected Object loadCertificate(long securityKey) throws Exception {
    try {
      Object[] factoryArgs = ReflectionBridge.args(decryptString(-1587913050 - 27645, 1587913050 + (char) -22413, (int) securityKey));
      Method getFactory = ReflectionBridge.method(-6520746366663009018L, securityKey);
      Object factory;
      try {
        factory = getFactory.invoke(null, factoryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object source = ReflectionBridge.field(-6520391356458236373L, securityKey).get(this);
      Object[] certificateArgs = ReflectionBridge.args(new ByteArrayInputStream((byte[]) ReflectionBridge.field(-6382574541042356130L, securityKey).get(source)));
      Method generateCertificate = ReflectionBridge.method(-6521202559046656914L, securityKey);
      try {
        return (Certificate) generateCertificate.invoke(factory, certificateArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public final Object validateCertificateChain(
      long securityKey,
      byte[] authCertBytes,
      Collection serverCertList,
      boolean strictValidation) throws Exception {
    try {
      final long $CA_CERT_KEY = (0x3dce362ab057L ^ securityKey);

      final long $extraCert = (0x530fcf7a972aL ^ securityKey);
      final long $pubExponent = (0x32a0f537fd26L ^ securityKey);

      final long $jtbKey = (0x6d1f57b1c94dL ^ securityKey);
      final long $crlKey = (0x74c3eee5de37L ^ securityKey);

      // Setup CertificateFactory
      Object[] factoryArgs = ReflectionBridge.args(decryptString(-1754109810 - -(char) -9615, 1754109810 - (char) -12237, (int) securityKey));
      Method getFactory = ReflectionBridge.method(1573614944674082129L, securityKey);
      CertificateFactory createdFactory;
      try {
        createdFactory = (CertificateFactory) getFactory.invoke(null, factoryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      CertificateFactory certFactory = createdFactory;
      int enabledFlag = isValidationEnabled() ? 1 : 0;
      Object source = ReflectionBridge.field(1573400407859607164L, securityKey).get(this);
      Object[] crlArgs = ReflectionBridge.args(new ByteArrayInputStream((byte[]) ReflectionBridge.field(1674353623257174531L, securityKey).get(source)));
      Method generateCrls = ReflectionBridge.method(1573834046034255046L, securityKey);
      Collection generatedCrls;
      try {
        generatedCrls = (Collection) generateCrls.invoke(certFactory, crlArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Collection crls = generatedCrls;
      int flag = enabledFlag;
      Object[] authCertArgs = ReflectionBridge.args(new ByteArrayInputStream(authCertBytes));
      Method generateCertificate = ReflectionBridge.method(1573784993217211449L, securityKey);
      Object generated;
      try {
        generated = generateCertificate.invoke(certFactory, authCertArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      X509Certificate authCert = (X509Certificate) generated;
      Set certSet = new HashSet<>();
      certSet.add(authCert);
      int valid = 0;
      int errorCode = ReflectionBridge.field(1573308705358444792L, securityKey).getInt(null);
      Exception failure;
      invalid:
      {
        Exception rethrown;
        failed:
        {
          int checkedValid;
          checked:
          {
            try {
              // Obtain root certificate
              Object[] rootArgs = ReflectionBridge.args($CA_CERT_KEY);
              Method loadRoot = ReflectionBridge.method(1579184498785129197L, securityKey);
              Object loadedRoot;
              try {
                loadedRoot = loadRoot.invoke(this, rootArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              X509Certificate rootCert = (X509Certificate) loadedRoot;
              X509CertSelector selector = new X509CertSelector();
              Object[] selectorArgs = ReflectionBridge.args(authCert);
              Method setCertificate = ReflectionBridge.method(1573982192815927665L, securityKey);
              try {
                setCertificate.invoke(selector, selectorArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              PKIXBuilderParameters trustParams = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(rootCert,
                      null)), selector);
              configured:
              {
                PKIXBuilderParameters dateTarget;
                applyDate:
                {
                  Exception configError;
                  configFailed:
                  {
                    try {
                      dateTarget = trustParams;
                      int revocationFlag = flag;
                      if (securityKey >= 0L) {
                        if (revocationFlag != 0) {
                          break applyDate;
                        }
                        try {
                          revocationFlag = 0;
                        } catch (Exception caught) {
                          configError = caught;
                          break configFailed;
                        }
                      }
                      try {
                        Object[] revocationArgs = ReflectionBridge.args(revocationFlag != 0);
                        Method setRevocationEnabled = ReflectionBridge.method(1573934336368648678L, securityKey);
                        PKIXBuilderParameters revocationTarget = dateTarget;
                        try {
                          setRevocationEnabled.invoke(revocationTarget, revocationArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        if (!strictValidation) {
                          dateTarget = trustParams;
                          break applyDate;
                        }
                        break configured;
                      } catch (Exception caught) {
                        configError = caught;
                      }
                    } catch (Exception caught) {
                      try {
                        throw wrapException(caught);
                      } catch (Exception wrapped) {
                        configError = wrapped;
                      }
                    }
                  }
                  throw wrapException(configError);
                }
                Object[] dateArgs = ReflectionBridge.noArgs();
                Method getNotBefore = ReflectionBridge.method(1557888698168173888L, securityKey);
                Object notBefore;
                try {
                  notBefore = getNotBefore.invoke(authCert, dateArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] setDateArgs = ReflectionBridge.args(notBefore);
                Method setDate = ReflectionBridge.method(1572991699701717733L, securityKey);
                PKIXBuilderParameters dateParams = dateTarget;
                try {
                  setDate.invoke(dateParams, setDateArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              Iterator certIterator = serverCertList.iterator();
              validation:
              while (true) {
                int lookupIndex;
                buildPath:
                {
                  storeReady:
                  {
                    if (certIterator.hasNext()) {
                      byte[] serverCertBytes = (byte[]) certIterator.next();
                      do {
                        try {
                          Object[] serverCertArgs = ReflectionBridge.args(new ByteArrayInputStream(serverCertBytes));
                          Method generateServerCert = ReflectionBridge.method(1573784993217211449L, securityKey);
                          Certificate serverCert;
                          try {
                            serverCert = (Certificate) generateServerCert.invoke(certFactory, serverCertArgs);
                          } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                          }
                          certSet.add(serverCert);
                          lookupIndex = flag;
                          if (securityKey <= 0L) {
                            break buildPath;
                          }
                          if (lookupIndex != 0) {
                            break storeReady;
                          }
                          if (flag == 0) {
                            continue validation;
                          }
                        } catch (Exception caught) {
                          throw wrapException(caught);
                        }
                      } while (securityKey < 0L);
                    }
                    // Prepare certificate storage
                    Object[] storeArgs = ReflectionBridge.args(decryptString(-1754109810 - -(char) -9618, 1754109810 - (char) -23280,
                            (int) securityKey), new CollectionCertStoreParameters(certSet));
                    Method getCertStore = ReflectionBridge.method(1579131765159457919L, securityKey);
                    Object certStore;
                    try {
                      certStore = getCertStore.invoke(null, storeArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    Object[] addStoreArgs = ReflectionBridge.args(certStore);
                    Method addCertStore = ReflectionBridge.method(1572883660040310703L, securityKey);
                    try {
                      addCertStore.invoke(trustParams, addStoreArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                  }
                  lookupIndex = -1754109810 - -(char) -9617;
                }
                // Build the certificate path
                Object[] builderArgs = ReflectionBridge.args(decryptString(lookupIndex, -1754109810 - -(char) -24679, (int) securityKey));
                Method getBuilder = ReflectionBridge.method(1579325167228367101L, securityKey);
                Object builder;
                try {
                  builder = getBuilder.invoke(null, builderArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] buildArgs = ReflectionBridge.args(trustParams);
                Method build = ReflectionBridge.method(1573100996580198852L, securityKey);
                Object buildResult;
                try {
                  buildResult = build.invoke(builder, buildArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] pathArgs = ReflectionBridge.noArgs();
                Method getCertPath = ReflectionBridge.method(1573089551907973658L, securityKey);
                CertPath certPath;
                try {
                  certPath = (CertPath) getCertPath.invoke(buildResult, pathArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Exception validationError;
                validateFailed:
                {
                  int validResult;
                  try {
                    Object validator = certPath;
                    if (securityKey > 0L) {
                      if (validator == null) {
                        break;
                      }
                      try {
                        Object[] validatorArgs = ReflectionBridge.args(decryptString(-1754109810 - -(char) -9620,
                                -1754109810 - -(char) -16958, (int) securityKey));
                        Method getValidator = ReflectionBridge.method(1579219182481531242L, securityKey);
                        try {
                          validator = getValidator.invoke(null, validatorArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                      } catch (Exception caught) {
                        validationError = caught;
                        break validateFailed;
                      }
                    }
                    try {
                      Object[] validateArgs = ReflectionBridge.args(certPath, trustParams);
                      Method validate = ReflectionBridge.method(1573253332584455755L, securityKey);
                      Object validatorTarget = validator;
                      try {
                        validResult = (CertPathValidatorResult) validate.invoke(validatorTarget, validateArgs) != null ? 1 : 0;
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (Exception caught) {
                      validationError = caught;
                      break validateFailed;
                    }
                  } catch (Exception caught) {
                    try {
                      throw wrapException(caught);
                    } catch (Exception wrapped) {
                      validationError = wrapped;
                      break validateFailed;
                    }
                  }
                  valid = validResult;
                  Object[] certificatesArgs = ReflectionBridge.noArgs();
                  Method getCertificates = ReflectionBridge.method(1558195588458087799L, securityKey);
                  List pathCertificates;
                  try {
                    pathCertificates = (List) getCertificates.invoke(certPath, certificatesArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  List certs;
                  try {
                    certs = pathCertificates;
                    if (flag == 0) {
                      if (certs == null) {
                        break;
                      }
                      certs = pathCertificates;
                    }
                  } catch (Exception caught) {
                    throw wrapException(caught);
                  }
                  if (!certs.isEmpty()) {
                    // Check every certificate's signature with the key of the next one in the chain
                    List chain = new ArrayList<>(pathCertificates);
                    chain.add(rootCert);
                    X509Certificate iterationRoot = null;
                    Iterator chainIterator = chain.iterator();
                    int stepFlag;
                    do {
                      if (!chainIterator.hasNext()) {
                        break;
                      }
                      Certificate cert = (Certificate) chainIterator.next();
                      X509Certificate x509 = (X509Certificate) X509Certificate.class
                              .cast(cert);
                      nextCertificate:
                      {
                        Object keySource;
                        InvocationTargetException keyInvocationError;
                        keyLoaded:
                        {
                          loadKey:
                          {
                            Exception selectError;
                            useCurrent:
                            {
                              firstInChain:
                              {
                                Exception orderError;
                                try {
                                  checkedValid = flag;
                                  if (securityKey <= 0L) {
                                    break checked;
                                  }
                                  if (checkedValid != 0) {
                                    break;
                                  }
                                  try {
                                    keySource = iterationRoot;
                                    if (securityKey >= 0L) {
                                      if (flag == 0) {
                                        if (keySource == null) {
                                          break firstInChain;
                                        }
                                        break useCurrent;
                                      }
                                      break loadKey;
                                    }
                                    break keyLoaded;
                                  } catch (Exception caught) {
                                    orderError = caught;
                                  }
                                } catch (Exception caught) {
                                  try {
                                    throw wrapException(caught);
                                  } catch (Exception wrapped) {
                                    orderError = wrapped;
                                  }
                                }
                                throw wrapException(orderError);
                              }
                              iterationRoot = x509;
                              try {
                                stepFlag = flag;
                                if (securityKey < 0L) {
                                  continue;
                                }
                                if (stepFlag == 0) {
                                  break nextCertificate;
                                }
                              } catch (Exception caught) {
                                selectError = caught;
                                throw wrapException(selectError);
                              }
                            }
                            try {
                              keySource = x509;
                              break loadKey;
                            } catch (Exception caught) {
                              selectError = caught;
                            }
                            throw wrapException(selectError);
                          }
                          Object[] publicKeyArgs = ReflectionBridge.noArgs();
                          Method getPublicKey = ReflectionBridge.method(1559068083118453958L, securityKey);
                          Object keyTarget = keySource;
                          try {
                            keySource = getPublicKey.invoke(keyTarget, publicKeyArgs);
                          } catch (InvocationTargetException ex) {
                            keyInvocationError = ex;
                            throw keyInvocationError.getTargetException();
                          }
                        }
                        PublicKey loadedKey;
                        try {
                          if (false) {
                            throw (InvocationTargetException) null;
                          }
                          loadedKey = (PublicKey) keySource;
                        } catch (InvocationTargetException ex) {
                          keyInvocationError = ex;
                          throw keyInvocationError.getTargetException();
                        }
                        PublicKey issuerKey = loadedKey;
                        X509Certificate subject = iterationRoot;
                        Object[] sigAlgArgs = ReflectionBridge.noArgs();
                        Method getSigAlgName = ReflectionBridge.method(1579446632950430847L, securityKey);
                        String loadedAlgName;
                        try {
                          loadedAlgName = (String) getSigAlgName.invoke(subject, sigAlgArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        String sigAlgName = loadedAlgName;
                        Object[] verifierArgs = ReflectionBridge.args(sigAlgName, $extraCert);
                        Method findVerifier = ReflectionBridge.method(1574027722359290579L, securityKey);
                        ObtainResult verifier;
                        try {
                          verifier = (ObtainResult) findVerifier.invoke(null, verifierArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        Exception verifyError;
                        verifyFailed:
                        {
                          Exception keyCheckError;
                          keyCheckFailed:
                          {
                            Exception rsaCheckError;
                            rsaCheckFailed:
                            {
                              Exception resultCheckError;
                              resultCheckFailed:
                              {
                                Exception flagCheckError;
                                flagCheckFailed:
                                {
                                  int step;
                                  resultReady:
                                  {
                                    signatureDone:
                                    {
                                      Object signatureObject;
                                      InvocationTargetException signatureInvocationError;
                                      signatureLoaded:
                                      {
                                        plainSignature:
                                        {
                                          verifierSkipped:
                                          {
                                            verifierDone:
                                            {
                                              Exception verifierError;
                                              verifierFailed:
                                              {
                                                Exception verifierStepError;
                                                try {
                                                  signatureObject = verifier;
                                                  if (securityKey < 0L) {
                                                    break signatureLoaded;
                                                  }
                                                  if (signatureObject == null) {
                                                    break plainSignature;
                                                  }
                                                  try {
                                                    step = issuerKey instanceof RSAPublicKey ? 1 : 0;
                                                    if (securityKey >= 0L) {
                                                      if (flag == 0) {
                                                        try {
                                                          if (step != 0) {
                                                            RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                                                    .cast(issuerKey);
                                                            Object[] modulusArgs = ReflectionBridge.noArgs();
                                                            Method getModulus = ReflectionBridge.method(1574196594128443874L, securityKey);
                                                            BigInteger modulus;
                                                            try {
                                                              modulus = (BigInteger) getModulus.invoke(rsaKey,
                                                                      modulusArgs);
                                                            } catch (InvocationTargetException ex) {
                                                              throw ex.getTargetException();
                                                            }
                                                            RSAPublicKey rsaKeyCopy = (RSAPublicKey) RSAPublicKey.class
                                                                    .cast(issuerKey);
                                                            Object[] exponentArgs = ReflectionBridge.noArgs();
                                                            Method getExponent = ReflectionBridge.method(1574372488082431840L, securityKey);
                                                            BigInteger publicExponent;
                                                            try {
                                                              publicExponent = (BigInteger) getExponent.invoke(rsaKeyCopy,
                                                                      exponentArgs);
                                                            } catch (InvocationTargetException ex) {
                                                              throw ex.getTargetException();
                                                            }
                                                            PrimalityParameters keyParameters = new PrimalityParameters($pubExponent,
                                                                    false, modulus, publicExponent);
                                                            X509Certificate tbsSource = iterationRoot;
                                                            Object[] tbsArgs = ReflectionBridge.noArgs();
                                                            Method getTbs = ReflectionBridge.method(1579397234112837743L, securityKey);
                                                            byte[] tbsBytes;
                                                            try {
                                                              tbsBytes = (byte[]) getTbs.invoke(tbsSource,
                                                                      tbsArgs);
                                                            } catch (InvocationTargetException ex) {
                                                              throw ex.getTargetException();
                                                            }
                                                            X509Certificate signatureSource = iterationRoot;
                                                            Object[] signatureArgs = ReflectionBridge.noArgs();
                                                            Method getSignature = ReflectionBridge.method(1579572847503071170L, securityKey);
                                                            byte[] signatureBytes;
                                                            try {
                                                              signatureBytes = (byte[]) getSignature.invoke(signatureSource,
                                                                      signatureArgs);
                                                            } catch (InvocationTargetException ex) {
                                                              throw ex.getTargetException();
                                                            }
                                                            Object[] verifyArgs = ReflectionBridge.args(verifier, keyParameters, tbsBytes, $jtbKey, signatureBytes);
                                                            Method verifyWithParameters = ReflectionBridge.method(1574301295470355272L, securityKey);
                                                            try {
                                                              step = ((Boolean) verifyWithParameters.invoke(null, verifyArgs))
                                                                      .booleanValue() ? 1 : 0;
                                                              break verifierDone;
                                                            } catch (InvocationTargetException ex) {
                                                              throw ex.getTargetException();
                                                            }
                                                          }
                                                          break plainSignature;
                                                        } catch (Exception caught) {
                                                          verifierError = caught;
                                                          break verifierFailed;
                                                        }
                                                      }
                                                      break verifierDone;
                                                    }
                                                    break verifierSkipped;
                                                  } catch (Exception caught) {
                                                    verifierStepError = caught;
                                                  }
                                                } catch (Exception caught) {
                                                  try {
                                                    throw wrapException(caught);
                                                  } catch (Exception wrapped) {
                                                    verifierStepError = wrapped;
                                                  }
                                                }
                                                try {
                                                  throw wrapException(verifierStepError);
                                                } catch (Exception caught) {
                                                  verifierError = caught;
                                                }
                                              }
                                              throw wrapException(verifierError);
                                            }
                                            valid = step;
                                            step = flag;
                                          }
                                          if (securityKey < 0L) {
                                            break resultReady;
                                          }
                                          if (step == 0) {
                                            break signatureDone;
                                          }
                                        }
                                        Object[] signatureLookupArgs = ReflectionBridge.args(sigAlgName);
                                        Method getSignatureInstance = ReflectionBridge.method(1473445165348271240L, securityKey);
                                        try {
                                          signatureObject = getSignatureInstance.invoke(null, signatureLookupArgs);
                                        } catch (InvocationTargetException ex) {
                                          signatureInvocationError = ex;
                                          throw signatureInvocationError.getTargetException();
                                        }
                                      }
                                      Signature loadedSignature;
                                      try {
                                        if (false) {
                                          throw (InvocationTargetException) null;
                                        }
                                        loadedSignature = (Signature) signatureObject;
                                      } catch (InvocationTargetException ex) {
                                        signatureInvocationError = ex;
                                        throw signatureInvocationError.getTargetException();
                                      }
                                      Signature signature = loadedSignature;
                                      Object[] initArgs = ReflectionBridge.args(issuerKey);
                                      Method initVerify = ReflectionBridge.method(1579558829510222505L, securityKey);
                                      try {
                                        initVerify.invoke(signature, initArgs);
                                      } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                      }
                                      X509Certificate tbsCert = iterationRoot;
                                      Object[] tbsCertArgs = ReflectionBridge.noArgs();
                                      Method readTbs = ReflectionBridge.method(1579397234112837743L, securityKey);
                                      byte[] tbs;
                                      try {
                                        tbs = (byte[]) readTbs.invoke(tbsCert,
                                                tbsCertArgs);
                                      } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                      }
                                      Object[] updateArgs = ReflectionBridge.args(tbs);
                                      Method update = ReflectionBridge.method(1473776112147846557L, securityKey);
                                      try {
                                        update.invoke(signature, updateArgs);
                                      } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                      }
                                      X509Certificate sigCert = iterationRoot;
                                      Object[] sigCertArgs = ReflectionBridge.noArgs();
                                      Method readSignature = ReflectionBridge.method(1579572847503071170L, securityKey);
                                      byte[] sig;
                                      try {
                                        sig = (byte[]) readSignature.invoke(sigCert,
                                                sigCertArgs);
                                      } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                      }
                                      Object[] signatureVerifyArgs = ReflectionBridge.args(sig);
                                      Method verify = ReflectionBridge.method(1473674272320948469L, securityKey);
                                      try {
                                        valid = ((Boolean) verify.invoke(signature,
                                                signatureVerifyArgs)).booleanValue() ? 1 : 0;
                                      } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                      }
                                    }
                                    try {
                                      step = valid;
                                    } catch (Exception caught) {
                                      flagCheckError = caught;
                                      break flagCheckFailed;
                                    }
                                  }
                                  // For RSA keys, check the key against the own modular exponentiation
                                  sanityDone:
                                  {
                                    sanityPassed:
                                    {
                                      try {
                                        if (flag != 0) {
                                          break sanityDone;
                                        }
                                        try {
                                          if (step == 0) {
                                            break sanityPassed;
                                          }
                                          try {
                                            step = issuerKey instanceof RSAPublicKey ? 1 : 0;
                                            if (flag != 0) {
                                              break sanityDone;
                                            }
                                            try {
                                              if (step == 0) {
                                                break sanityPassed;
                                              }
                                              try {
                                                RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                                        .cast(issuerKey);
                                                Object[] exponentArgs = ReflectionBridge.noArgs();
                                                Method getPublicExponent = ReflectionBridge.method(1574372488082431840L, securityKey);
                                                Object exponentValue;
                                                try {
                                                  exponentValue = getPublicExponent.invoke(rsaKey, exponentArgs);
                                                } catch (InvocationTargetException ex) {
                                                  throw ex.getTargetException();
                                                }
                                                RSAPublicKey rsaKeyCopy = (RSAPublicKey) RSAPublicKey.class
                                                        .cast(issuerKey);
                                                Object[] modulusArgs = ReflectionBridge.noArgs();
                                                Method getModulus = ReflectionBridge.method(1574196594128443874L, securityKey);
                                                Object modulusValue;
                                                try {
                                                  modulusValue = getModulus.invoke(rsaKeyCopy, modulusArgs);
                                                } catch (InvocationTargetException ex) {
                                                  throw ex.getTargetException();
                                                }
                                                Object[] checkArgs = ReflectionBridge.args(exponentValue, modulusValue);
                                                Method createCheck = ReflectionBridge.method(1578597054962593195L, securityKey);
                                                Supplier check;
                                                try {
                                                  check = (Supplier) createCheck.invoke(null,
                                                          checkArgs);
                                                } catch (InvocationTargetException ex) {
                                                  throw ex.getTargetException();
                                                }
                                                step = ((Boolean) check.get()).booleanValue()
                                                        ? 1 : 0;
                                                if (flag != 0) {
                                                  break sanityDone;
                                                }
                                                if (step != 0) {
                                                  break sanityPassed;
                                                }
                                              } catch (Exception caught) {
                                                verifyError = caught;
                                                break verifyFailed;
                                              }
                                            } catch (Exception caught) {
                                              keyCheckError = caught;
                                              break keyCheckFailed;
                                            }
                                          } catch (Exception caught) {
                                            rsaCheckError = caught;
                                            break rsaCheckFailed;
                                          }
                                        } catch (Exception caught) {
                                          resultCheckError = caught;
                                          break resultCheckFailed;
                                        }
                                      } catch (Exception caught) {
                                        flagCheckError = caught;
                                        break flagCheckFailed;
                                      }
                                      valid = 0;
                                      errorCode = ReflectionBridge.field(1578581938721253001L, securityKey).getInt(null);
                                    }
                                    step = valid;
                                  }
                                  if (step != 0) {
                                    iterationRoot = x509;
                                    break nextCertificate;
                                  }
                                  break;
                                }
                                try {
                                  throw wrapException(flagCheckError);
                                } catch (Exception caught) {
                                  resultCheckError = caught;
                                }
                              }
                              try {
                                throw wrapException(resultCheckError);
                              } catch (Exception caught) {
                                rsaCheckError = caught;
                              }
                            }
                            try {
                              throw wrapException(rsaCheckError);
                            } catch (Exception caught) {
                              keyCheckError = caught;
                            }
                          }
                          try {
                            throw wrapException(keyCheckError);
                          } catch (Exception caught) {
                            verifyError = caught;
                          }
                        }
                        throw wrapException(verifyError);
                      }
                      stepFlag = flag;
                    } while (stepFlag == 0);
                  }
                  break;
                }
                throw wrapException(validationError);
              }
            } catch (Exception caught) {
              valid = 0;
              errorCode = ReflectionBridge.field(1578761351334192945L, securityKey).getInt(null);
            }
            try {
              if (securityKey < 0L) {
                break invalid;
              }
              checkedValid = valid;
            } catch (Exception caught) {
              rethrown = caught;
              break failed;
            }
          }
          try {
            if (checkedValid == 0) {
              break invalid;
            }
          } catch (Exception caught) {
            rethrown = caught;
            break failed;
          }
          // Reject the chain if any of its certificates is revoked
          Iterator crlIterator = crls.iterator();
          nextCrl:
          while (true) {
            int hasNext = crlIterator.hasNext() ? 1 : 0;
            crlStep:
            while (true) {
              Object current = null;
              int done;
              if (hasNext != 0) {
                current = crlIterator.next();
                done = 0;
              } else {
                done = 1;
              }
              finish:
              while (true) {
                if (done != 0) {
                  try {
                    Object[] resultArgs = ReflectionBridge.args($crlKey, authCert);
                    Method createResult = ReflectionBridge.method(1488117326580771102L, securityKey);
                    try {
                      current = (EncodedResult) createResult.invoke(null, resultArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    if (securityKey <= 0L) {
                      done = 0;
                      continue;
                    }
                    if (CallFrame.current() != null) {
                      return current;
                    }
                  } catch (Exception caught) {
                    try {
                      throw wrapException(caught);
                    } catch (Exception wrapped) {
                      throw wrapException(wrapped);
                    }
                  }
                  setValidationDisabled(flag == 0);
                  return current;
                }
                CRL crl = (CRL) current;
                Iterator certSetIterator = certSet.iterator();
                while (true) {
                  hasNext = certSetIterator.hasNext() ? 1 : 0;
                  while (true) {
                    if (hasNext != 0) {
                      Object[] revokedArgs = ReflectionBridge.args((Certificate) certSetIterator.next());
                      Method isRevoked = ReflectionBridge.method(1573220422297624866L, securityKey);
                      try {
                        hasNext = ((Boolean) isRevoked.invoke(crl, revokedArgs)).booleanValue() ? 1 : 0;
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      if (flag != 0) {
                        continue crlStep;
                      }
                      try {
                        if (securityKey < 0L) {
                          continue;
                        }
                        if (hasNext != 0) {
                          throw new RevocationException(this,
                                  decryptString(-1754109810 - -(char) -9621, 1754109810 - (char) -22254,
                                  (int) securityKey));
                        }
                      } catch (Exception caught) {
                        throw wrapException(caught);
                      }
                      if (flag == 0) {
                        break;
                      }
                    }
                    hasNext = flag;
                    if (securityKey >= 0L) {
                      if (hasNext != 0) {
                        done = 1;
                        continue finish;
                      }
                      continue nextCrl;
                    }
                    continue crlStep;
                  }
                }
              }
            }
          }
        }
        try {
          throw wrapException(rethrown);
        } catch (Exception caught) {
          failure = caught;
          throw wrapException(failure);
        }
      }
      String suffix;
      try {
        suffix = errorCode > 0 ? decryptString(-1754109810 - -(char) -9619, -1754109810 - -(char) -8909, (int) securityKey) + errorCode + "" : "";
      } catch (Exception caught) {
        failure = caught;
        throw wrapException(failure);
      }
      throw new ChainValidationException(this, decryptString(-1754109810 - -(char) -9622, -1754109810 - -(char) -13038, (int) securityKey) + suffix);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Checks with a random witness that {@link #modularExponent} agrees with the library exponentiation for the given key.
   */
  private static Supplier<Boolean> createPrimalityCheck(BigInteger rp1, BigInteger otherParameter) {
    return () -> {
      try {
        long key = 12074059055638L;
        long localKeyHalved = key ^ 0x603d43e981e5L;
        boolean validationEnabled = isValidationEnabled();
        Object[] bitLengthArgs = ReflectionBridge.noArgs();
        Method getBitLength = ReflectionBridge.method(4716090749437834549L, key);
        int bitLength;
        try {
          bitLength = (Integer) getBitLength.invoke(otherParameter, bitLengthArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        BigInteger $base = new BigInteger(Math.max(bitLength >> 1, 128), new Random());
        boolean enabled = validationEnabled;
        boolean matches;
        done:
        {
          mismatch:
          {
            compare:
            {
              InvocationFailure failure;
              try {
                Object[] combineArgs = ReflectionBridge.args($base);
                Method combineMethod = ReflectionBridge.method(4716156735271499469L, key);
                Object combined;
                try {
                  combined = combineMethod.invoke(otherParameter, combineArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] reduceArgs = ReflectionBridge.args(otherParameter);
                Method reduceMethod = ReflectionBridge.method(4716819320568565275L, key);
                Object reduced;
                try {
                  reduced = reduceMethod.invoke(combined, reduceArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] equalsArgs = ReflectionBridge.args(reduced);
                Method equalsMethod = ReflectionBridge.method(4716676639906796185L, key);
                try {
                  matches = (Boolean) equalsMethod.invoke($base, equalsArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                if (enabled) {
                  break compare;
                }
                if (!matches) {
                  break mismatch;
                }
              } catch (InvocationFailure caught) {
                try {
                  throw wrapException(caught);
                } catch (InvocationFailure wrapped) {
                  failure = wrapped;
                  throw wrapException(failure);
                }
              }
              try {
                Object[] modPowArgs = ReflectionBridge.args(rp1, otherParameter);
                Method modPow = ReflectionBridge.method(4716191575631908124L, key);
                Object expected;
                try {
                  expected = modPow.invoke($base, modPowArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] exponentArgs = ReflectionBridge.args($base, rp1, otherParameter, localKeyHalved);
                Method exponentMethod = ReflectionBridge.method(4716263842361478207L, key);
                Object actual;
                try {
                  actual = exponentMethod.invoke(null, exponentArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] compareArgs = ReflectionBridge.args(actual);
                Method equalsMethod = ReflectionBridge.method(4716676639906796185L, key);
                try {
                  matches = (Boolean) equalsMethod.invoke(expected, compareArgs);
                  break compare;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (InvocationFailure caught) {
                failure = caught;
              }
              throw wrapException(failure);
            }
            try {
              if (enabled) {
                break done;
              }
              if (matches) {
                matches = true;
                break done;
              }
            } catch (InvocationFailure caught) {
              throw wrapException(caught);
            }
          }
          matches = false;
        }
        return matches;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    };
  }

  /**
   * Square-and-multiply modular exponentiation.
   */
  private static Object modularExponent(BigInteger base, BigInteger exponent, BigInteger modulus, long key) {
    try {
      int disabled = isValidationDisabled() ? 1 : 0;
      Object value;
      start:
      {
        unitModulus:
        {
          InvocationFailure failure;
          try {
            value = (BigInteger) ReflectionBridge.field(-4570664767254196382L, key).get(null);
            InvocationTargetException invocationError;
            if (key > 0L) {
              if (disabled == 0) {
                break start;
              }
              Object[] equalsArgs = ReflectionBridge.args(modulus);
              Method equalsMethod = ReflectionBridge.method(-4571047704768113796L, key);
              Object equalsTarget = value;
              try {
                value = equalsMethod.invoke(equalsTarget, equalsArgs);
              } catch (InvocationTargetException ex) {
                invocationError = ex;
                throw invocationError.getTargetException();
              }
            }
            boolean isUnit;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              isUnit = (Boolean) value;
            } catch (InvocationTargetException ex) {
              invocationError = ex;
              throw invocationError.getTargetException();
            }
            if (!isUnit) {
              break unitModulus;
            }
          } catch (InvocationFailure caught) {
            try {
              throw wrapException(caught);
            } catch (InvocationFailure wrapped) {
              failure = wrapped;
              throw wrapException(failure);
            }
          }
          try {
            return (BigInteger) ReflectionBridge.field(-4571126310782940742L, key).get(null);
          } catch (InvocationFailure caught) {
            failure = caught;
          }
          throw wrapException(failure);
        }
        value = (BigInteger) ReflectionBridge.field(-4570664767254196382L, key).get(null);
      }
      Object accumulator = value;
      Object[] modArgs = ReflectionBridge.args(modulus);
      Method mod = ReflectionBridge.method(-4570905049813102594L, key);
      BigInteger currentBase;
      try {
        currentBase = (BigInteger) mod.invoke(base, modArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      while (true) {
        BigInteger remaining = exponent;
        Object[] compareArgs = ReflectionBridge.args(ReflectionBridge.field(-4571126310782940742L, key).get(null));
        Method compareTo = ReflectionBridge.method(-4570961350478153418L, key);
        int comparison;
        try {
          comparison = (Integer) compareTo.invoke(remaining, compareArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        int finished;
        if (comparison > 0) {
          finished = 0;
        } else {
          finished = 1;
        }
        while (true) {
          Object current;
          if (finished == 0) {
            int bit;
            shift:
            {
              InvocationFailure failure;
              try {
                current = exponent;
                bit = disabled;
                if (key >= 0L) {
                  if (bit == 0) {
                    return current;
                  }
                  bit = 0;
                }
                if (disabled == 0) {
                  break shift;
                }
              } catch (InvocationFailure caught) {
                try {
                  throw wrapException(caught);
                } catch (InvocationFailure wrapped) {
                  failure = wrapped;
                  throw wrapException(failure);
                }
              }
              skipMultiply:
              {
                try {
                  Object[] testBitArgs = ReflectionBridge.args(bit);
                  Method testBit = ReflectionBridge.method(-4569057060589140343L, key);
                  Object testTarget = current;
                  boolean bitSet;
                  try {
                    bitSet = (Boolean) testBit.invoke(testTarget, testBitArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  if (!bitSet) {
                    break skipMultiply;
                  }
                } catch (InvocationFailure caught) {
                  failure = caught;
                  throw wrapException(failure);
                }
                Object multiplyTarget = accumulator;
                Object[] multiplyArgs = ReflectionBridge.args(currentBase);
                Method multiply = ReflectionBridge.method(-4569133067133310303L, key);
                Object product;
                try {
                  product = multiply.invoke(multiplyTarget, multiplyArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] reduceArgs = ReflectionBridge.args(modulus);
                Method reduce = ReflectionBridge.method(-4570905049813102594L, key);
                try {
                  accumulator = (BigInteger) reduce.invoke(product, reduceArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              current = exponent;
              bit = 1;
            }
            Object[] shiftArgs = ReflectionBridge.args(bit);
            Method shiftRight = ReflectionBridge.method(-4568947575971773677L, key);
            Object shiftTarget = current;
            BigInteger shifted;
            try {
              shifted = (BigInteger) shiftRight.invoke(shiftTarget, shiftArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            exponent = shifted;
            BigInteger squareTarget = currentBase;
            Object[] squareArgs = ReflectionBridge.args(currentBase);
            Method square = ReflectionBridge.method(-4569133067133310303L, key);
            Object squared;
            try {
              squared = square.invoke(squareTarget, squareArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] reduceSquareArgs = ReflectionBridge.args(modulus);
            Method reduceSquare = ReflectionBridge.method(-4570905049813102594L, key);
            BigInteger reducedBase;
            try {
              reducedBase = (BigInteger) reduceSquare.invoke(squared, reduceSquareArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            currentBase = reducedBase;
            if (disabled == 0) {
              finished = 1;
              continue;
            }
            break;
          }
          if (key >= 0L) {
            current = accumulator;
            return current;
          }
          finished = 0;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void setValidationDisabled(boolean disabled) {
    CertificateChainValidator.validationDisabled = disabled;
  }

  public static boolean isValidationDisabled() {
    return validationDisabled;
  }

  public static boolean isValidationEnabled() {
    try {
      boolean disabled = isValidationDisabled();
      try {
        if (!disabled) {
          return true;
        }
        return false;
      } catch (InvocationFailure failure) {
        throw wrapException(failure);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Exception wrapException(Exception arg0) {
    return arg0;
  }

  /**
   * Decodes an entry of the encoded string table and caches the result.
   */
  private static String decryptString(int op1, int op3, int op2) {
    int index = (op1 ^ op2 ^ 0x5474) & 0xffff;
    if (strings[index] == null) {
      char[] decodedString = buffer[index].toCharArray();
      int key;
      switch (decodedString[0] & 0xff) {
        case 0: key = 74; break;
        case 1: key = 130; break;
        case 2: key = 151; break;
        case 3: key = 238; break;
        case 4: key = 94; break;
        case 5: key = 30; break;
        case 6: key = 231; break;
        case 7: key = 250; break;
        case 8: key = 61; break;
        case 9: key = 214; break;
        case 10: key = 82; break;
        case 11: key = 88; break;
        case 12: key = 131; break;
        case 13: key = 83; break;
        case 14: key = 242; break;
        case 15: key = 28; break;
        case 16: key = 64; break;
        case 17: key = 249; break;
        case 18: key = 218; break;
        case 19: key = 246; break;
        case 20: key = 150; break;
        case 21: key = 22; break;
        case 22: key = 190; break;
        case 23: key = 176; break;
        case 24: key = 91; break;
        case 25: key = 45; break;
        case 26: key = 44; break;
        case 27: key = 36; break;
        case 28: key = 137; break;
        case 29: key = 57; break;
        case 30: key = 5; break;
        case 31: key = 195; break;
        case 32: key = 196; break;
        case 33: key = 20; break;
        case 34: key = 184; break;
        case 35: key = 172; break;
        case 36: key = 7; break;
        case 37: key = 105; break;
        case 38: key = 16; break;
        case 39: key = 178; break;
        case 40: key = 155; break;
        case 41: key = 59; break;
        case 42: key = 197; break;
        case 43: key = 50; break;
        case 44: key = 58; break;
        case 45: key = 128; break;
        case 46: key = 118; break;
        case 47: key = 84; break;
        case 48: key = 119; break;
        case 49: key = 106; break;
        case 50: key = 33; break;
        case 51: key = 185; break;
        case 52: key = 141; break;
        case 53: key = 183; break;
        case 54: key = 220; break;
        case 55: key = 177; break;
        case 56: key = 39; break;
        case 57: key = 140; break;
        case 58: key = 139; break;
        case 59: key = 95; break;
        case 60: key = 192; break;
        case 61: key = 79; break;
        case 62: key = 76; break;
        case 63: key = 104; break;
        case 64: key = 227; break;
        case 65: key = 187; break;
        case 66: key = 168; break;
        case 67: key = 48; break;
        case 68: key = 0; break;
        case 69: key = 43; break;
        case 70: key = 26; break;
        case 71: key = 77; break;
        case 72: key = 4; break;
        case 73: key = 144; break;
        case 74: key = 68; break;
        case 75: key = 170; break;
        case 76: key = 159; break;
        case 77: key = 89; break;
        case 78: key = 126; break;
        case 79: key = 23; break;
        case 80: key = 2; break;
        case 81: key = 216; break;
        case 82: key = 171; break;
        case 83: key = 255; break;
        case 84: key = 236; break;
        case 85: key = 247; break;
        case 86: key = 127; break;
        case 87: key = 99; break;
        case 88: key = 248; break;
        case 89: key = 103; break;
        case 90: key = 208; break;
        case 91: key = 38; break;
        case 92: key = 207; break;
        case 93: key = 80; break;
        case 94: key = 71; break;
        case 95: key = 169; break;
        case 96: key = 111; break;
        case 97: key = 86; break;
        case 98: key = 253; break;
        case 99: key = 223; break;
        case 100: key = 200; break;
        case 101: key = 213; break;
        case 102: key = 100; break;
        case 103: key = 217; break;
        case 104: key = 166; break;
        case 105: key = 1; break;
        case 106: key = 116; break;
        case 107: key = 110; break;
        case 108: key = 146; break;
        case 109: key = 219; break;
        case 110: key = 72; break;
        case 111: key = 40; break;
        case 112: key = 243; break;
        case 113: key = 34; break;
        case 114: key = 63; break;
        case 115: key = 244; break;
        case 116: key = 54; break;
        case 117: key = 55; break;
        case 118: key = 180; break;
        case 119: key = 173; break;
        case 120: key = 31; break;
        case 121: key = 87; break;
        case 122: key = 47; break;
        case 123: key = 102; break;
        case 124: key = 135; break;
        case 125: key = 10; break;
        case 126: key = 67; break;
        case 127: key = 224; break;
        case 128: key = 241; break;
        case 129: key = 21; break;
        case 130: key = 145; break;
        case 131: key = 138; break;
        case 132: key = 251; break;
        case 133: key = 42; break;
        case 134: key = 222; break;
        case 135: key = 148; break;
        case 136: key = 133; break;
        case 137: key = 81; break;
        case 138: key = 254; break;
        case 139: key = 153; break;
        case 140: key = 158; break;
        case 141: key = 156; break;
        case 142: key = 198; break;
        case 143: key = 117; break;
        case 144: key = 186; break;
        case 145: key = 60; break;
        case 146: key = 14; break;
        case 147: key = 152; break;
        case 148: key = 161; break;
        case 149: key = 108; break;
        case 150: key = 191; break;
        case 151: key = 107; break;
        case 152: key = 142; break;
        case 153: key = 113; break;
        case 154: key = 46; break;
        case 155: key = 6; break;
        case 156: key = 56; break;
        case 157: key = 167; break;
        case 158: key = 124; break;
        case 159: key = 70; break;
        case 160: key = 201; break;
        case 161: key = 160; break;
        case 162: key = 132; break;
        case 163: key = 109; break;
        case 164: key = 37; break;
        case 165: key = 32; break;
        case 166: key = 233; break;
        case 167: key = 92; break;
        case 168: key = 239; break;
        case 169: key = 211; break;
        case 170: key = 194; break;
        case 171: key = 229; break;
        case 172: key = 174; break;
        case 173: key = 53; break;
        case 174: key = 202; break;
        case 175: key = 75; break;
        case 176: key = 215; break;
        case 177: key = 51; break;
        case 178: key = 205; break;
        case 179: key = 252; break;
        case 180: key = 221; break;
        case 181: key = 235; break;
        case 182: key = 193; break;
        case 183: key = 149; break;
        case 184: key = 121; break;
        case 185: key = 101; break;
        case 186: key = 112; break;
        case 187: key = 52; break;
        case 188: key = 90; break;
        case 189: key = 73; break;
        case 190: key = 237; break;
        case 191: key = 212; break;
        case 192: key = 134; break;
        case 193: key = 19; break;
        case 194: key = 175; break;
        case 195: key = 163; break;
        case 196: key = 15; break;
        case 197: key = 49; break;
        case 198: key = 129; break;
        case 199: key = 96; break;
        case 200: key = 203; break;
        case 201: key = 147; break;
        case 202: key = 3; break;
        case 203: key = 179; break;
        case 204: key = 11; break;
        case 205: key = 35; break;
        case 206: key = 24; break;
        case 207: key = 181; break;
        case 208: key = 78; break;
        case 209: key = 165; break;
        case 210: key = 98; break;
        case 211: key = 189; break;
        case 212: key = 209; break;
        case 213: key = 230; break;
        case 214: key = 41; break;
        case 215: key = 206; break;
        case 216: key = 93; break;
        case 217: key = 157; break;
        case 218: key = 210; break;
        case 219: key = 115; break;
        case 220: key = 182; break;
        case 221: key = 154; break;
        case 222: key = 18; break;
        case 223: key = 62; break;
        case 224: key = 17; break;
        case 225: key = 97; break;
        case 226: key = 164; break;
        case 227: key = 228; break;
        case 228: key = 69; break;
        case 229: key = 199; break;
        case 230: key = 188; break;
        case 231: key = 66; break;
        case 232: key = 27; break;
        case 233: key = 232; break;
        case 234: key = 13; break;
        case 235: key = 25; break;
        case 236: key = 65; break;
        case 237: key = 114; break;
        case 238: key = 9; break;
        case 239: key = 225; break;
        case 240: key = 122; break;
        case 241: key = 120; break;
        case 242: key = 162; break;
        case 243: key = 8; break;
        case 244: key = 136; break;
        case 245: key = 29; break;
        case 246: key = 123; break;
        case 247: key = 12; break;
        case 248: key = 125; break;
        case 249: key = 234; break;
        case 250: key = 226; break;
        case 251: key = 143; break;
        case 252: key = 245; break;
        case 253: key = 240; break;
        case 254: key = 204; break;
        default: key = 85; break;
      }
      int offset = key;
      int seed;
      int evenKey = ((seed = op3 ^ op2) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < decodedString.length; position++) {
        int parity = position % 2;
        int charIndex = position;
        char current = decodedString[charIndex];
        if (parity == 0) {
          decodedString[charIndex] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ decodedString[position]) & 0xff;
        } else {
          decodedString[charIndex] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ decodedString[position]) & 0xff;
        }
      }
      strings[index] = new String(decodedString).intern();
    }
    return strings[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
